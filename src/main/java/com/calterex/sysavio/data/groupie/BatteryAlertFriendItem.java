/*
 * Shows one friend's battery-alert setting as a list row and passes taps on the alert icon to a
 * BatteryAlertListener. bind loads the friend's picture with Picasso and writes the name. It then
 * picks the icon from the alert flag: alertOn equal to 0 shows the disabled icon, and any other
 * value shows the enabled one. Last, it wires the icon's click to the listener. The item changes
 * no data itself, so a new icon appears only after the listener's change leads to a rebind.
 */
package com.calterex.sysavio.data.groupie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.BatteryAlert;
import app.ui.callbacks.BatteryAlertListener;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BatteryAlertFriendItem extends Item {

    public final BatteryAlert batteryAlert;

    public final BatteryAlertListener batteryAlertListener;

    public final BatteryAlert getBatteryAlert() {

        return this.batteryAlert;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_battery_alert_item;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        // The default user image shows while the picture loads. No error image is set, and the
        // null callback means bind gets no notice of success or failure.
        Picasso.get().load(this.batteryAlert.getProfilePicture()).placeholder(R.drawable.default_user).into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivBatAlertFriendPicture), null);

        TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tvBatAlertFriendName);

        textView.setText(this.batteryAlert.getName());

        ((ImageView) viewHolder._$_findCachedViewById(R.id.ivBatAlertType)).setImageResource(this.batteryAlert.getAlertOn() == 0 ? R.drawable.ic_admin_disabled : R.drawable.ic_admin_enebled);

        ((ImageView) viewHolder._$_findCachedViewById(R.id.ivBatAlertType)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {

                // The listener receives the BatteryAlert this item was built with, the same one
                // the icon was drawn from.
                batteryAlertListener.onBatteryAlert(getBatteryAlert());
            }
        });

    }

    public BatteryAlertFriendItem(BatteryAlert batteryAlert, BatteryAlertListener batteryAlertListener) {

        super();

        this.batteryAlert = batteryAlert;
        this.batteryAlertListener = batteryAlertListener;
    }
}
