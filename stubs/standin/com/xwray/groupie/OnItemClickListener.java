// Stand-in for com.xwray.groupie.OnItemClickListener (groupie is not served): a tap on a row.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(Item<GroupieViewHolder> item, View view);
}
