/*
 * Forwards a tap on a recent-chat row to the adapter's chat listener, passing the member this
 * handler was built with.
 */
package app.friends.adapter;

import android.view.View;

import com.calterex.sysavio.data.db.model.Member;

public final class ChatClickHandler implements View.OnClickListener {
    public final RecentMemberChatAdapter chatAdapter;
    public final Member member;

    public ChatClickHandler(RecentMemberChatAdapter chatAdapter, Member member) {
        this.chatAdapter = chatAdapter;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, so a listener replaced after
        // construction is the one called.
        chatAdapter.chatClickListener.onMemberChat(member);
    }
}
