// Stand-in for com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder (groupie is not served): a holder that finds and caches its views.
package com.xwray.groupie.kotlinandroidextensions;

import android.util.SparseArray;
import android.view.View;

import kotlinx.android.extensions.LayoutContainer;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder implements LayoutContainer {

    private final SparseArray<View> views = new SparseArray<>();

    public GroupieViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    public View _$_findCachedViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
