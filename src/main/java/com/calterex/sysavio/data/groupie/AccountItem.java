/*
 * Shows one account name as a Groupie list row. The constructor stores the name, getLayout picks
 * the row layout, and bind copies the name into the row's name text view each time the adapter
 * binds or rebinds the row.
 */
package com.calterex.sysavio.data.groupie;

import android.widget.TextView;

import com.calterex.sysavio.R;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class AccountItem extends Item {

    public final String name;

    public AccountItem(String name) {

        super();

        this.name = name;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView lastMessage = (TextView)viewHolder._$_findCachedViewById(R.id.tvAccountItemName);

        lastMessage.setText(this.name);

    }

    @Override
    public int getLayout() {

        return R.layout.simple_account_item;
    }

    public final String getName() {

        return this.name;
    }
}
