/*
 * Shows one check-in place as a list row, with its name above its full address. The item only
 * holds the CheckInPlace given to its constructor, and bind reads the name and address from it
 * each time. A changed place therefore shows only after the adapter rebinds this item.
 */
package com.calterex.sysavio.data.groupie;

import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.CheckInPlace;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class CheckInPlaceItem extends Item {

    public final CheckInPlace checkInPlace;

    public final CheckInPlace getCheckInPlace() {

        return this.checkInPlace;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_place_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tvPlaceName);

        textView.setText(this.checkInPlace.getName());

        TextView textView2 = (TextView) viewHolder._$_findCachedViewById(R.id.tvPlaceAddress);

        textView2.setText(this.checkInPlace.getFullAddress());
    }

    public CheckInPlaceItem(CheckInPlace checkInPlace) {

        super();

        this.checkInPlace = checkInPlace;
    }
}
