// Stand-in for com.xwray.groupie.ViewHolder (groupie is not served): the older name of GroupieViewHolder.
package com.xwray.groupie;

import android.view.View;

public class ViewHolder extends GroupieViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
