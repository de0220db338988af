/*
 * Binds a list of Chat messages to RecyclerView rows, each inflated from one layout that holds
 * both a left and a right bubble. onBindViewHolder checks the message's sender and receiver
 * against the static AddressResolver.currentUserKey to pick a side, hides the other bubble, and
 * fills in the text and time. Left rows also load the sender's picture with Picasso and show the
 * first word of the sender name before the time. Times are seconds since the epoch, formatted as a
 * 12-hour clock in the device's zone.
 */
package app.friends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Chat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.di.ViewIds;
import app.delegates.AddressResolver;
import app.ui.holder.ChatViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import z.p.c.i;

public final class ChatListAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so changes to the caller's list appear once the caller
     * notifies the adapter.
     */
    public final List<Chat> chats;

    @Override
    public int getItemCount() {
        return this.chats.size();
    }

    public ChatListAdapter(List<Chat> chats) {
        if (chats != null) {
            this.chats = chats;
            return;
        }
        i.a("chats");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so that layout params are resolved.
            View v =     LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.simple_chat_item, parent, false);
            i.a((Object) v, "view");
            return new ChatViewHolder(v);
        } else {
            i.a("parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String string2;
        ChatViewHolder chatHolder = (ChatViewHolder) holder;
        if (chatHolder == null) {
            i.a("holder");
            throw null;
        }
        // position comes from RecyclerView and stays below getItemCount, which is the list size.
        Chat chat = this.chats.get(position);
        if (chat == null) {
            i.a("chat");
            throw null;
        }
        // own messages on the right, everything else on the left
        if (i.a((Object) AddressResolver.currentUserKey, (Object) chat.getSender()) && !i.a((Object)
                AddressResolver.currentUserKey, (Object) chat.getReceiver())) {
            // Only when the sender check passes and the receiver check fails is the row drawn on
            // the right; every other outcome, including both checks passing, takes the left
            // branch. Each branch sets both bubbles' visibility (8 is GONE, 0 is VISIBLE) because
            // a recycled row may still show the other side.
            RelativeLayout relativeLayout = (RelativeLayout) chatHolder.view.
                    findViewById(ViewIds.relChatItemLeft);
            i.a((Object) relativeLayout, "view.relChatItemLeft");
            relativeLayout.setVisibility(8);
            relativeLayout = (RelativeLayout) chatHolder.view.findViewById(ViewIds.relChatItemRight);
            i.a((Object) relativeLayout, "view.relChatItemRight");
            relativeLayout.setVisibility(0);
            TextView textView = (TextView) chatHolder.view.findViewById(ViewIds.tvChatItemRight);
            i.a((Object) textView, "view.tvChatItemRight");
            textView.setText(chat.getMessage());
            textView = (TextView) chatHolder.view.findViewById(ViewIds.tvChatItemTimeRight);
            i.a((Object) textView, "view.tvChatItemTimeRight");
            long timeStamp = chat.getSentOn();
            Calendar c = Calendar.getInstance();
            i.a((Object) c, "cal");
            TimeZone tz = c.getTimeZone();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(tz);
            // sentOn is in seconds, so it is scaled to milliseconds in long arithmetic:
            // 1,700,000,000 becomes 1,700,000,000,000 ms, shown with hh:mm a as text like 03:07
            // PM. The zone comes from Calendar.getInstance(), the device default.
            string2 = simpleDateFormat.format(new Date(timeStamp * (long) 1000));
            i.a((Object) string2,
                    "chatTimeFormat.format(Date(timeStamp*1000))");
            textView.setText(string2);
        } else {
            boolean noSenderImage;
            // A null or empty sender image loads nothing, so a recycled row shows the default
            // picture instead of the previous sender's.
            if (chat.getSenderImage() != null && (chat.getSenderImage()).length() != 0) {
                noSenderImage = false;
            } else {
                noSenderImage = true;
            }
            // The right branch loads no picture, so only left rows update this image view.
            RequestCreator requestCreator = Picasso.get()
                    .load(noSenderImage ? null : chat.getSenderImage());
            requestCreator.placeholder(R.drawable.default_user);
            requestCreator.error(R.drawable.default_user);
            requestCreator.into((CircleImageView) chatHolder.view.findViewById(ViewIds.ivChatItemLeft), null);
            RelativeLayout relativeLayout = (RelativeLayout) chatHolder.view.findViewById(ViewIds.relChatItemRight);
            i.a((Object) relativeLayout, "view.relChatItemRight");
            relativeLayout.setVisibility(8);
            relativeLayout = (RelativeLayout) chatHolder.view.findViewById(ViewIds.relChatItemLeft);
            i.a((Object) relativeLayout, "view.relChatItemLeft");
            relativeLayout.setVisibility(0);
            TextView textView = (TextView) chatHolder.view.findViewById(ViewIds.tvChatItemLeft);
            i.a((Object) textView, "view.tvChatItemLeft");
            textView.setText(chat.getMessage());
            textView = (TextView) chatHolder.view.findViewById(ViewIds.tvChatItemNameAndTimeLeft);
            i.a((Object) textView, "view.tvChatItemNameAndTimeLeft");
            // Takes the text before the first space: "Ana Lopez" gives "Ana", a name with no space
            // is used whole, and an empty name gives an empty string. The label then reads "Ana,
            // 03:07 PM".
            String firstName = (String) StringsKt.
                    split((CharSequence) chat.getSenderName(), new String[]{" "}, false, 0).get(0);
            long timeStamp2 = chat.getSentOn();
            Calendar c2 = Calendar.getInstance();
            i.a((Object) c2, "cal");
            TimeZone tz2 = c2.getTimeZone();
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            simpleDateFormat2.setTimeZone(tz2);
            String string3 = simpleDateFormat2.format(new Date(timeStamp2 * (long) 1000));
            i.a((Object) string3, "chatTimeFormat.format(Date(timeStamp*1000))");
            String string = firstName + ", " + string3;
            textView.setText(string);
        }
    }
}
