// Stand-in for com.xwray.groupie.OnItemClickListener (groupie is not served): a tap on a row.
package com.xwray.groupie;

import android.view.View;

import d.q.a.l;

public interface OnItemClickListener {

    void onItemClick(Item<l> item, View view);
}
