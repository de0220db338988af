// Stand-in for com.xwray.groupie.kotlinandroidextensions.Item (groupie is not served): an item bound through a caching GroupieViewHolder.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

@SuppressWarnings("rawtypes")
public abstract class Item extends com.xwray.groupie.Item {

    public abstract void bind(GroupieViewHolder viewHolder, int position);

    @Override
    public final void bind(com.xwray.groupie.GroupieViewHolder viewHolder, int position) {
        bind((GroupieViewHolder) viewHolder, position);
    }

    @Override
    public GroupieViewHolder createViewHolder(View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
