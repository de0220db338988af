/*
 * Shows circles as RecyclerView rows with a type icon, a name, a member count, and a chat icon
 * that reflects unread state. Each view holder is a CirclePresenter given the adapter's
 * CircleMemberListener when it is created. Each bind attaches two CircleActionClickListener
 * instances, one to the row and one to the chat icon, each carrying the holder and the bound
 * circle.
 */
package app.friends.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Circle;

import app.di.ViewIds;
import app.ui.callbacks.CircleMemberListener;
import app.ui.holder.CirclePresenter;

import unnamed.CircleActionClickListener;

import java.util.List;

import z.p.c.i;

public final class CircleListAdapter extends RecyclerView.Adapter {

    public final List<Circle> circles;
    /**
     * Required at construction; it is handed to every CirclePresenter rather than used by the
     * adapter directly.
     */
    public final CircleMemberListener chatClickListener;

    @Override
    public int getItemCount() {
        return this.circles.size();
    }

    public CircleListAdapter(List<Circle> circles, CircleMemberListener chatClickListener) {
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
        
        if (parent != null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_circle_item, parent, false);
            i.a(view, "view");
            return new CirclePresenter(view, this.chatClickListener);
        } else {
            i.a("parent");
            throw null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CirclePresenter holders.
        CirclePresenter circleHolder = (CirclePresenter) holder;
        if (circleHolder == null) {
            i.a("holder");
            throw null;
        }
        // A type that passes the "school" check gets the school icon; every other value gets the
        // work icon.
        Circle circle = (Circle)this.circles.get(position);
        if (circle == null) {
            i.a("circle");
            throw null;
        }
          ((ImageView)circleHolder.view.findViewById(ViewIds.ivCircleItem))
                  .setImageResource(i.a((Object)circle.getCircleType(), (Object)"school") ? R.drawable.ic_school :R.drawable.ic_work);
          TextView textView = (TextView) circleHolder.view.findViewById(ViewIds.tvCircleItemName);
          i.a(textView, "view.tvCircleItemName");
          textView.setText(circle.getCircleName());
          textView = (TextView) circleHolder.view.findViewById(ViewIds.tvCircleItemMembers);
          i.a(textView, "view.tvCircleItemMembers");
          String string = "";
          // The plural suffix is empty only for exactly one member: 1 gives "1 member", while 0
          // and 3 give "0 members" and "3 members".
          textView.setText(circle.getNumberOfMembers() + " member" + (circle.getNumberOfMembers() == 1 ? string : "s"));

        // Both outcomes set the icon, so a recycled row does not keep the previous circle's unread
        // state.
        if (circle.getHasNewMeassageAvailable()) {
            ((ImageView) circleHolder.view.findViewById(ViewIds.ivCircleChat))
                    .setImageResource(R.drawable.ic_messages);
        } else {
              ((ImageView)circleHolder.view.findViewById(ViewIds.ivCircleChat))
                      .setImageResource(R.drawable.ic_chat_click);
        }

        // 0: whole item clicked, 1: chat icon clicked
        circleHolder.view.setOnClickListener(new CircleActionClickListener(0,
                circleHolder, circle));

         ((ImageView)circleHolder.view.findViewById(ViewIds.ivCircleChat))
                .setOnClickListener(new
                        CircleActionClickListener(1, circleHolder, circle));
    }
}
