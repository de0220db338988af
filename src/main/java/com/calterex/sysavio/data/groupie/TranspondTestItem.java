/*
 * Shows one Transpond record in a simple test layout as three labelled text lines: position,
 * battery and time. bind rebuilds all three strings from the record on every bind. The values
 * appear as Java string concatenation renders them, with no formatting or units.
 */
package com.calterex.sysavio.data.groupie;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.entity.Transpond;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class TranspondTestItem extends Item {

    public final Transpond transpond;

    @Override
    public int getLayout() {

        return R.layout.simple_transpond_test_item;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvTranspondTestLatLng);

        // Latitude 51.5 and longitude -0.12 give "LatLng: 51.5, -0.12".
        textView.setText("LatLng: " + this.transpond.getLat() + ", " + this.transpond.getLng());

        TextView textView2 = (TextView)viewHolder._$_findCachedViewById(R.id.tvTranspondTestBat);

        textView2.setText("Bat: " + this.transpond.getBat());

        TextView textView3 = (TextView)viewHolder._$_findCachedViewById(R.id.tvTranspondTestTime);

        // The time is shown as the record holds it and is not converted to a date.
        textView3.setText("Time: " + this.transpond.getTime());

    }

    public TranspondTestItem(Transpond transpond) {

        super();

        this.transpond = transpond;
    }
}
