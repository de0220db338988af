/*
 * Serves as the header row of a collapsible section in a location-history list and shows the
 * section title. It implements ExpandableItem so that Groupie's ExpandableGroup accepts it as a
 * header. bind only sets the title and attaches no tap handling, so nothing in this row expands or
 * collapses the section.
 */
package com.calterex.sysavio.data.groupie;

import android.widget.TextView;

import com.calterex.sysavio.R;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class LocationHistoryHeaderItem extends Item implements ExpandableItem {

    public final String title;

    public ExpandableGroup expandableGroup;

    @Override
    public int getLayout() {

        return R.layout.simple_driving_history_header_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvHistoryHeader);

        textView.setText(this.title);
    }

    @Override
    public void setExpandableGroup(ExpandableGroup onToggleListener) {

        // The header does not keep a reference to its group.
    }

    public LocationHistoryHeaderItem(String title) {

        super();

        this.title = title;
    }
}
