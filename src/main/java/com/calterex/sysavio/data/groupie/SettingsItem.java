/*
 * Shows one settings entry as a list row holding only a label. The constructor stores the name,
 * and bind writes it into the row's text view each time the row is bound. The item sets no click
 * handler of its own.
 */
package com.calterex.sysavio.data.groupie;

import android.widget.TextView;

import com.calterex.sysavio.R;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class SettingsItem extends Item {

    public final String name;

    public final String getName() {

        return this.name;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_settings_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvSettingItemName);

        textView.setText(this.name);
    }

    public SettingsItem(String name) {

        super();

        this.name = name;
    }
}
