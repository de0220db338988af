/*
 * Shows a circle member in a location-sharing list using one of three view groups in the same
 * layout: an admin group, a member group, and a "mine" group for the signed-in user. bind chooses
 * one by asking whether the member's user type is "admin" and whether the member's id equals
 * AddressResolver.currentUserId. It hides the other two groups, shows the chosen one and fills it.
 * The id is shared static state read at bind time, so rows bound before it changes keep their old
 * group until they are rebound.
 */
package com.calterex.sysavio.data.groupie;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Member;
import app.delegates.AddressResolver;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LocationSharingItem extends Item {

    public final Member member;

    public final Member getMember() {

        return this.member;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_location_sharing_item;

    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {

        // There are four cases. An admin who is someone else gets the admin group, and a non-admin
        // who is someone else gets the member group. The signed-in user gets the mine group either
        // way. The literal comes first in the comparison, so a null user type falls to the
        // non-admin branch.
        if ("admin".equals(this.member.getUserType())) {

            if (this.member.getUserId() != AddressResolver.currentUserId) {

                Group group = (Group) viewHolder._$_findCachedViewById(R.id.gpMember);

                // Each branch sets all three groups, because a recycled view may still show
                // whichever group the member bound before it needed.
                group.setVisibility(View.GONE);

                Group group2 = (Group) viewHolder._$_findCachedViewById(R.id.gpMine);

                group2.setVisibility(View.GONE);

                Group group3 = (Group) viewHolder._$_findCachedViewById(R.id.gpAdmin);

                group3.setVisibility(View.VISIBLE);

                TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tvAdminName);

                textView.setText(this.member.getName());

                // The picture address is the configured API base, or its default, plus "uploads/"
                // and the member's picture name. The default user image covers both loading and
                // failure.
                RequestCreator requestAdmin = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads/" + this.member.getProfilePicture());

                requestAdmin.placeholder(R.drawable.default_user);
                requestAdmin.error(R.drawable.default_user);

                requestAdmin.into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivAdmin), null);

            } else {

                // For the signed-in user only the picture is filled; no name text is set in the
                // mine group.
                Group group2 = (Group) viewHolder._$_findCachedViewById(R.id.gpAdmin);

                group2.setVisibility(View.GONE);

                Group group3 = (Group) viewHolder._$_findCachedViewById(R.id.gpMember);

                group3.setVisibility(View.GONE);

                Group group4 = (Group) viewHolder._$_findCachedViewById(R.id.gpMine);

                group4.setVisibility(View.VISIBLE);

                // Appending "uploads" and then '/' yields the same "uploads/" path as the other
                // branches.
                RequestCreator  requestMember = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads" + '/' + this.member.getProfilePicture());

                requestMember.placeholder(R.drawable.default_user);
                requestMember.error(R.drawable.default_user);

                requestMember.into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivMyImage), null);

            }

        } else {

            if (this.member.getUserId() != AddressResolver.currentUserId) {

                Group group = (Group) viewHolder._$_findCachedViewById(R.id.gpAdmin);

                group.setVisibility(View.GONE);

                Group group2 = (Group) viewHolder._$_findCachedViewById(R.id.gpMine);

                group2.setVisibility(View.GONE);

                Group group3 = (Group) viewHolder._$_findCachedViewById(R.id.gpMember);

                group3.setVisibility(View.VISIBLE);

                TextView textView = (TextView) viewHolder._$_findCachedViewById(R.id.tvMemberName);

                textView.setText(this.member.getName());

                RequestCreator requestMember = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads/" + this.member.getProfilePicture());

                requestMember.placeholder(R.drawable.default_user);
                requestMember.error(R.drawable.default_user);

                // Each group has its own image view, so the picture must go to the view inside the
                // group just made visible, or it would not be seen.
                requestMember.into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivMemberImage), null);

            } else {

                Group group2 = (Group) viewHolder._$_findCachedViewById(R.id.gpMember);

                group2.setVisibility(View.GONE);

                Group group3 = (Group) viewHolder._$_findCachedViewById(R.id.gpAdmin);

                group3.setVisibility(View.GONE);

                Group group4 = (Group) viewHolder._$_findCachedViewById(R.id.gpMine);

                group4.setVisibility(View.VISIBLE);

                RequestCreator requestMember = Picasso.get().load(System.getProperty("sysavio.api.url", "https://app.example/api_v2/") + "uploads" + '/' + this.member.getProfilePicture());

                requestMember.placeholder(R.drawable.default_user);
                requestMember.error(R.drawable.default_user);

                requestMember.into((CircleImageView) viewHolder._$_findCachedViewById(R.id.ivMyImage), null);

            }

        }
    }

    public LocationSharingItem(Member member) {

        super();

        this.member = member;
    }
}
