/*
 * Shows one circle member with a picture, a name, an admin-toggle icon, and call and message
 * buttons, and passes taps to a MemberActionListener. bind reads the shared AddressResolver state
 * to set visibility, where 0 is View.VISIBLE and 8 is View.GONE. The toggle icon appears only when
 * the signed-in user's type is "admin", and call and message appear only for members other than
 * the signed-in user. The toggle's image shows the member's current type. Each tap sends the
 * member this row holds, and the toggle also sends the type the member should become.
 */
package com.calterex.sysavio.data.groupie;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Member;
import app.ui.callbacks.MemberActionListener;
import app.delegates.AddressResolver;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MemberItem extends Item {

    public final Member member;

    public final MemberActionListener userTypeChangeListener;

    public final Member getMember() {

        return this.member;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_member_item;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(GroupieViewHolder viewHolder, int position) {

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivMemberUserType)).setVisibility("admin".equals(AddressResolver.currentUserType) ? 0 : 8);

        ((Group)viewHolder._$_findCachedViewById(R.id.gpMemberCallOrMessage)).setVisibility(AddressResolver.currentUserId == this.member.getUserId() ? 8 : 0);

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivMemberUserType)).setImageResource("admin".equals(this.member.getUserType()) ? R.drawable.ic_admin_enebled : R.drawable.ic_admin_disabled);

        // The picture address is the configured API base, or its default, plus "uploads/" and the
        // member's picture name. The default user image covers both loading and a failed load.
        RequestCreator requestCreator = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads/" + this.member.getProfilePicture());

        requestCreator.error(R.drawable.default_user);
        requestCreator.placeholder(R.drawable.default_user);

        requestCreator.into((CircleImageView)viewHolder._$_findCachedViewById(R.id.ivMemberProfilePic), null);

        TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvMemberName);

        textView.setText(this.member.getName());

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivMemberUserType)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                String userType;

                // The requested type is the opposite of the current one. "member" asks for
                // "admin", and any other value, including "admin" or null, asks for "member".
                if ("member".equals(getMember().getUserType())) {
                    userType = "admin";

                } else {
                    userType = "member";
                }

                // Nothing in this row changes here. The icon shows the new type only after the
                // listener updates the member and the row is bound again.
                userTypeChangeListener.onMemberUserTypeChange(getMember(), userType);

            }
        });

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivMemberCall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Call and message pass the member unchanged. Their buttons are hidden for the
                // signed-in user, so these taps come only from other members' rows.
                userTypeChangeListener.onMemberCall(getMember());
            }
        });

        ((ImageView)viewHolder._$_findCachedViewById(R.id.ivMemberMessage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                userTypeChangeListener.onMemberMessage(getMember());
            }
        });

    }

    public MemberItem(Member member, MemberActionListener userTypeChangeListener) {

        super();

        this.member = member;
        this.userTypeChangeListener = userTypeChangeListener;
    }
}
