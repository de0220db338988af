/*
 * Binds each Member to a row with a profile picture, a name, a message icon that shows unread
 * state, and call and message buttons hidden on the current user's own row. Clicks go through
 * MemberActionClickListener objects. Each one carries an action code, the presenter (which holds
 * this adapter's listener) and the member.
 */
package app.friends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Member;

import app.di.ViewIds;
import app.delegates.AddressResolver;
import app.member.presenter.MemberActionPresenter;
import app.ui.callbacks.MemberActionListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.MemberActionClickListener;

/**
 * Member rows with call, message and row actions; each presenter gets the listener when it is
 * created.
 */
public final class SchoolMemberListAdapter extends RecyclerView.Adapter<MemberActionPresenter> {
    /**
     * Not copied; indexed by position at bind time and sized by getItemCount.
     */
    public final List<Member> members;
    /**
     * Final, so every presenter this adapter creates shares the same listener.
     */
    public final MemberActionListener userTypeChangeListener;

    public SchoolMemberListAdapter(List<Member> members, MemberActionListener userTypeChangeListener) {
        this.members = members;
        this.userTypeChangeListener = userTypeChangeListener;
    }

    @Override
    public void onBindViewHolder(MemberActionPresenter holder, int position) {
        Member member = members.get(position);
        // A ConstraintLayout Group changes the visibility of all the views it references at once,
        // so one call toggles both actions.
        Group group = (Group) holder.itemView.findViewById(ViewIds.gpMemberCallOrMessage);
        // no call or message actions on the current user's own entry
        group.setVisibility(AddressResolver.currentUserId == member.getUserId() ? 8 : 0);
        // Picture URL is the upload base followed by the stored file name as is.
        RequestCreator request = Picasso.get().load(System.getProperty("sysavio.api.url", "https://media-host.example/api_v2/") + "uploads/" + member.getProfilePicture());
        // The default avatar shows during the load and when the load fails, including when the
        // picture name does not resolve.
        request.placeholder(R.drawable.default_user);
        request.error(R.drawable.default_user);
        // No callback is passed, so load results are not reported.
        request.into((CircleImageView) holder.itemView.findViewById(ViewIds.ivMemberProfilePic), null);
        TextView textView = (TextView) holder.itemView.findViewById(ViewIds.tvMemberName);
        textView.setText(member.getName());
        ((ImageView) holder.itemView.findViewById(ViewIds.ivMemberMessage)).setImageResource(member.getHasNewMessageAvailable() ? R.drawable.ic_messages : R.drawable.ic_chat_click);
        ((ImageView) holder.itemView.findViewById(ViewIds.ivMemberCall)).setOnClickListener(new MemberActionClickListener(0, holder, member));
        ((ImageView) holder.itemView.findViewById(ViewIds.ivMemberMessage)).setOnClickListener(new MemberActionClickListener(1, holder, member));
        // Row clicks, code 2, are wired only when the user type is exactly "member"; codes 0 and 1
        // go to the call and message icons. A recycled row loses the click of the member it showed.
        if ("member".equals(member.getUserType())) {
            holder.itemView.setOnClickListener(new MemberActionClickListener(2, holder, member));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public MemberActionPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row when it is shown.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_parent_and_children_item, parent, false);
        // Each presenter receives the listener that reacts to member clicks, removals and type
        // changes.
        return new MemberActionPresenter(inflate, userTypeChangeListener);
    }

    @Override
    public int getItemCount() {
        // The live list size; it stays in step with onBindViewHolder only if every change to the
        // list is notified.
        return members.size();
    }
}
