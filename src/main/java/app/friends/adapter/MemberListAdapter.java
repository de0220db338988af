/*
 * Shows circle members as RecyclerView rows with a profile picture, a name, a role icon, and call
 * and message controls. What each row shows depends on the static AddressResolver values: the role
 * icon's visibility on currentUserType, and the call and message group on whether the member's
 * user id differs from currentUserId. Views are MemberPresenter holders built with the
 * MemberActionListener. Each bind attaches three MemberRoleClickListener instances, each carrying
 * an action code, the holder and the member.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.di.ViewIds;
import app.delegates.AddressResolver;
import app.ui.callbacks.MemberActionListener;
import app.ui.holder.MemberPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import unnamed.MemberRoleClickListener;

import z.p.c.i;

public final class MemberListAdapter extends RecyclerView.Adapter {
    
    public final List<Member> members;
    /**
     * Required at construction and passed to each MemberPresenter; the adapter itself never calls
     * it.
     */
    public final MemberActionListener userTypeChangeListener;

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    public MemberListAdapter(List<Member> members, MemberActionListener userTypeChangeListener) {
        if (members == null) {
            i.a("members");
            throw null;
        }

        if (userTypeChangeListener == null){
            i.a("userTypeChangeListener");
            throw null;
        }
        this.members = members;
        this.userTypeChangeListener = userTypeChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_member_item, parent,false);
            i.a((Object) view, "view");
            return new MemberPresenter(view, this.userTypeChangeListener);
        } else {
            i.a("parent");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MemberPresenter holders.
        MemberPresenter memberHolder = (MemberPresenter) holder;
        if (memberHolder == null) {
            i.a("holder");
            throw null;
        }

        // position stays below getItemCount, the size of members.
        Member member = this.members.get(position);
        if (member == null){
            i.a("member");
            throw null;
        }

        // only admins may change a member's role
        ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberUserType)).setVisibility(
                i.a((Object) AddressResolver.currentUserType, (Object) "admin") ? View.VISIBLE : View.GONE);

        Group group = (Group) memberHolder.view.findViewById(ViewIds.gpMemberCallOrMessage);
        i.a((Object) group, "view.gpMemberCallOrMessage");
        // Rows whose userId equals AddressResolver.currentUserId hide the call and message group;
        // while currentUserId keeps its initial -1, every row whose id is not -1 shows it.
        group.setVisibility(AddressResolver.currentUserId != member.getUserId() ? View.VISIBLE : View.GONE);

        ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberUserType)).setImageResource(
                i.a((Object)member.getUserType(), (Object) "admin")
                        ? R.drawable.ic_admin_enebled : R.drawable.ic_admin_disabled);

        // The picture URL is the sysavio.api.url system property, or the built-in default when
        // that property is unset, followed by "uploads/" and the member's picture name.
        // default_user shows while the load is pending and if it fails.
        RequestCreator requestCreator = Picasso.get()
                .load(System.getProperty("sysavio.api.url", "https://tracker.example/api_v2/") + "uploads/"+member.getProfilePicture());
        requestCreator.placeholder(R.drawable.default_user);
        requestCreator.error(R.drawable.default_user);
        requestCreator.into((CircleImageView) memberHolder.view.findViewById(ViewIds.ivMemberProfilePic), null);
        TextView textView = (TextView) memberHolder.view.findViewById(ViewIds.tvMemberName); i.a(textView, "view.tvMemberName");
        textView.setText(member.getName());

        // Both branches set the message icon, so a recycled row drops the previous member's unread
        // state.
        if (member.getHasNewMessageAvailable()){
            ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberMessage))
                    .setImageResource(R.drawable.ic_messages);
        } else {
            ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberMessage))
                    .setImageResource(R.drawable.ic_chat_click);
        }

        // 0: role icon, 1: call icon, 2: message icon
        ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberUserType))
                .setOnClickListener(new MemberRoleClickListener(0, memberHolder, member));
        ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberCall))
                .setOnClickListener(new MemberRoleClickListener(1, memberHolder, member));
        ((ImageView) memberHolder.view.findViewById(ViewIds.ivMemberMessage))
                .setOnClickListener(new MemberRoleClickListener(2, memberHolder, member));
    }
}
