/*
 * Shows one circle as a list row with its name, a member-count line, and a chat icon that opens
 * the circle's chat through a CircleMemberListener. bind fills the texts, chooses the icon from
 * whether the circle has a new message, and sets the click handler. The handler passes on the
 * circle this item holds.
 */
package com.calterex.sysavio.data.groupie;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;
import app.ui.callbacks.CircleMemberListener;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class CircleItem extends Item {

    public final Circle circle;

    public final CircleMemberListener chatClickListener;

    public final Circle getCircle() {

        return this.circle;
    }

    @Override
    public int getLayout() {
        return R.layout.simple_circle_item;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvCircleItemName);

        textView.setText(this.circle.getCircleName());

        TextView textView2 = (TextView)viewHolder._$_findCachedViewById(R.id.tvCircleItemMembers);

        // A circle with 3 members reads "3 members". The suffix is fixed English text, which is
        // why the lint warning is suppressed on bind.
        textView2.setText(this.circle.getNumberOfMembers() + " members");

        // Both branches set the icon, so a recycled row never keeps the icon left by a circle
        // bound there before.
        if (this.circle.getHasNewMeassageAvailable()) {

            ((ImageView)viewHolder._$_findCachedViewById(R.id.ivCircleChat)).setImageResource(R.drawable.ic_messages);

        } else {
            ((ImageView)viewHolder._$_findCachedViewById(R.id.ivCircleChat)).setImageResource(R.drawable.ic_chat_click);
        }

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivCircleChat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // A new handler is made on every bind, replacing any handler a recycled view had.
                chatClickListener.onCircleChat(getCircle());

            }
        });

    }

    public CircleItem(Circle circle, CircleMemberListener chatClickListener) {

        super();

        this.circle = circle;
        this.chatClickListener = chatClickListener;
    }
}
