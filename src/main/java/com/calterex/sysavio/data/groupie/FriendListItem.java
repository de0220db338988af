/*
 * Shows one friend in a message-list row: the name, a fixed placeholder for the last message, and
 * the profile picture. The picture address is the API base URL from the "sysavio.api.url" system
 * property, or a built-in default, followed by "uploads/" and the friend's picture name.
 */
package com.calterex.sysavio.data.groupie;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Friend;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FriendListItem extends Item {

    public final Friend friend;

    public final Friend getFriend() {

        return this.friend;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_member_message_item;

    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(GroupieViewHolder viewHolder, int position) {

        TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tvMessagesFriendName);

        textView.setText(this.friend.getName());

        TextView textView2 = (TextView) viewHolder._$_findCachedViewById(R.id.tvMessagesLastMessage);

        // Every friend gets the same literal text; nothing from the Friend feeds this line.
        textView2.setText("Last Message");

        // With base "B/" and picture "a.jpg", the request goes to "B/uploads/a.jpg". The base
        // needs its trailing slash, as the default has.
        RequestCreator requestCreator = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads/" + this.friend.getProfilePicture());

        // The default user image covers both the loading time and a failed load.
        requestCreator.placeholder(R.drawable.default_user);
        requestCreator.error(R.drawable.default_user);

        requestCreator.into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivMessagesFriendImage), null);

    }

    public FriendListItem(Friend friend) {

        super();

        this.friend = friend;
    }
}
