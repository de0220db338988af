/*
 * Binds each Member to a chat row: a profile picture loaded through Picasso, the name, a
 * last-message preview with its time, and bold text for unread chats. onCreateViewHolder inflates
 * simple_member_message_item into a MessageMemberViewHolder. onBindViewHolder fills the row and
 * attaches a ChatClickHandler carrying this adapter and the member. Every bind sets each
 * visibility, typeface and listener explicitly, since a recycled row keeps whatever the previous
 * bind left.
 */
package app.friends.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Member;

import app.di.ViewIds;
import app.member.presenter.MessageMemberViewHolder;
import app.ui.callbacks.CircleMemberListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Rows come straight from the given list, which is not copied here, so later changes to it show on
 * the next bind.
 */
public final class RecentMemberChatAdapter extends RecyclerView.Adapter<MessageMemberViewHolder> {
    /**
     * Indexed by adapter position in onBindViewHolder and sized by getItemCount. The list and
     * RecyclerView must stay in step, so any change to it needs a matching notify call.
     */
    public final List<Member> members;
    /**
     * Only stored here; the click handler receives this adapter rather than the listener itself.
     */
    public final CircleMemberListener chatClickListener;

    public RecentMemberChatAdapter(List<Member> members, CircleMemberListener chatClickListener) {
        this.members = members;
        this.chatClickListener = chatClickListener;
    }

    @Override
    public void onBindViewHolder(MessageMemberViewHolder holder, int position) {
        Member member = members.get(position);
        // The base URL comes from a system property, with a fixed fallback, and the stored picture
        // name is appended after uploads/. A null picture name therefore yields a URL ending in
        // the text null.
        RequestCreator request = Picasso.get().load(System.getProperty("sysavio.api.url", "https://media-host.example/api_v2/") + "uploads/" + member.getProfilePicture());
        // The default avatar shows while the image loads and again if the load fails.
        request.placeholder(R.drawable.default_user);
        request.error(R.drawable.default_user);
        // A null callback means the load's success or failure is not reported.
        request.into((CircleImageView) holder.itemView.findViewById(ViewIds.ivMessagesFriendImage), null);
        TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesFriendName);
        textView.setText(member.getName());
        // Only an exactly empty message hides the preview and time; a null message takes the other
        // branch.
        if ("".equals(member.getMessage())) {
            TextView textView2 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastMessage);
            // 8 is View.GONE, so both views leave the layout instead of only turning invisible.
            textView2.setVisibility(8);
            TextView textView3 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastTime);
            textView3.setVisibility(8);
        } else {
            TextView textView4 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastMessage);
            textView4.setText(member.getMessage());
            TextView textView5 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastTime);
            // Example: 3600 seconds becomes 3,600,000 ms, one hour past the epoch, before local
            // formatting.
            long lastMessageTime = member.getLastMessageTime();
            // Calendar.getInstance() uses the device's default zone, so the formatted time is
            // local time.
            Calendar instance = Calendar.getInstance();
            TimeZone timeZone = instance.getTimeZone();
            // 12-hour clock with an AM/PM marker in the device locale and zone, so 13:05 shows as
            // "01:05 PM" in English.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(timeZone);
            // the last message time is stored in seconds
            String format = simpleDateFormat.format(new Date(lastMessageTime * 1000));
            textView5.setText(format);
            // A recycled row may still be hidden from an empty-message bind, so both views are
            // made visible again.
            TextView textView6 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastMessage);
            // 0 is View.VISIBLE.
            textView6.setVisibility(0);
            TextView textView7 = (TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastTime);
            textView7.setVisibility(0);
        }
        // Bold marks unread chats; the else branch resets to normal because row views are reused.
        if (member.getHasNewMessageAvailable()) {
            // Logs the unread flag on every bind, including rebinds while scrolling.
            Log.d("RecentChatMember", "True");
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesFriendName)).setTypeface(null, 1);
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastMessage)).setTypeface(null, 1);
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastTime)).setTypeface(null, 1);
        } else {
            Log.d("RecentChatMember", "False");
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesFriendName)).setTypeface(null, 0);
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastMessage)).setTypeface(null, 0);
            ((TextView) holder.itemView.findViewById(ViewIds.tvMessagesLastTime)).setTypeface(null, 0);
        }
        // A new handler on every bind makes the click report this row's member, not one from an
        // earlier bind.
        holder.itemView.setOnClickListener(new ChatClickHandler(this, member));
    }

    @Override
    public MessageMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_member_message_item, parent, false);
        return new MessageMemberViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it must match the list state that onBindViewHolder sees.
        return members.size();
    }
}
