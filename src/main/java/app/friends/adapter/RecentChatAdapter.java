/*
 * Lists circles as recent-chat rows showing a fixed school image, the circle name, and the last
 * message with its time, all in bold when the circle has unread messages. An empty last message
 * hides both the message and time views; otherwise they are filled in and shown. Tapping a row
 * goes through CircleClickListener, which reads this adapter's chatClickListener and calls
 * onCircleChat with the bound circle. Times are seconds since the epoch, shown in 12-hour format
 * in the device's zone.
 */
package app.friends.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;

import app.di.ViewIds;
import app.ui.callbacks.CircleMemberListener;
import app.ui.holder.RecentChatViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import z.p.c.i;

public final class RecentChatAdapter extends RecyclerView.Adapter {
    
    public final List<Circle> circles;
    /**
     * Public because CircleClickListener reads it from the adapter at click time.
     */
    public final CircleMemberListener chatClickListener;

    @Override
    public int getItemCount() {
        return this.circles.size();
    }

    public RecentChatAdapter(List<Circle> circles, CircleMemberListener chatClickListener) {
        if (circles == null) {
            i.a("circles");
            throw null;
        }

        if (chatClickListener == null) {
            i.a("chatClickListener");
            throw null;
        }
        this.circles = circles;
        this.chatClickListener = chatClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            i.a("parent");
            throw null;
        }
        final View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.simple_member_message_item, parent, false);
        i.a(view, "view");
        // The holder is created without the listener; clicks are wired on each bind instead.
        return new RecentChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RecentChatViewHolder holders.
        RecentChatViewHolder chatHolder = (RecentChatViewHolder) holder;
        if (chatHolder == null) {
            i.a("holder");
            throw null;
        } else {
            // position stays below getItemCount, the size of circles; every row then gets the same
            // ic_school_image, whatever the circle's type.
            Circle circle = (Circle)this.circles.get(position);
            if (circle == null) {
                i.a("circle");
                throw null;
            } else {
                ((CircleImageView)chatHolder.view.
                        findViewById(ViewIds.ivMessagesFriendImage))
                        .setImageResource(R.drawable.ic_school_image);
                TextView textView = (TextView)chatHolder.view.
                        findViewById(ViewIds.tvMessagesFriendName);
                i.a(textView, "view.tvMessagesFriendName");
                textView.setText(circle.getCircleName());
                // Only the empty-string check hides the views; each branch sets visibility
                // explicitly, so a recycled row that was hidden is shown again.
                if (i.a((Object)circle.getLastMessage(), (Object)"")) {
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastMessage);
                    i.a(textView, "view.tvMessagesLastMessage");
                    textView.setVisibility(8);
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastTime);
                    i.a(textView, "view.tvMessagesLastTime");
                    textView.setVisibility(8);
                } else {
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastMessage);
                    i.a(textView, "view.tvMessagesLastMessage");
                    textView.setText(circle.getLastMessage());
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastTime);
                    i.a(textView, "view.tvMessagesLastTime");
                    long timeStamp = circle.getLastMessageTime();
                    Calendar c = Calendar.getInstance();
                    i.a(c, "cal");
                    TimeZone tz = c.getTimeZone();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    simpleDateFormat.setTimeZone(tz);
                    // lastMessageTime is in seconds and is scaled to milliseconds as a long:
                    // 1,700,000,000 becomes 1,700,000,000,000 ms, formatted with hh:mm a into text
                    // like 03:07 PM.
                    String string = simpleDateFormat.format(new Date(timeStamp * (long) 1000));
                    i.a(string, "chatTimeFormat.format(Date(timeStamp*1000))");
                    textView.setText(string);
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastMessage);
                    i.a(textView, "view.tvMessagesLastMessage");
                    textView.setVisibility(0);
                    textView = (TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastTime);
                    i.a(textView, "view.tvMessagesLastTime");
                    textView.setVisibility(0);
                }
                // unread circles are shown in bold
                if (circle.getHasNewMeassageAvailable()) {
                    // The typeface is reset in both branches, so a recycled bold row turns normal
                    // when the circle has no unread message; the log line records which branch
                    // ran.
                    Log.d("RecentChatMember", "True");
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesFriendName)).setTypeface( null, Typeface.BOLD);
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastMessage)).setTypeface( null, Typeface.BOLD);
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastTime)).setTypeface( null, Typeface.BOLD);
                } else {
                    Log.d("RecentChatMember", "False");
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesFriendName)).setTypeface( null, Typeface.NORMAL);
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastMessage)).setTypeface( null, Typeface.NORMAL);
                    ((TextView)chatHolder.view.findViewById(ViewIds.tvMessagesLastTime)).setTypeface( null, Typeface.NORMAL);
                }
                // A new listener on each bind ties the click to this position's circle, not the
                // one the recycled view showed before.
                chatHolder.view.setOnClickListener(new CircleClickListener(this, circle));
            }
        }
    }
}
