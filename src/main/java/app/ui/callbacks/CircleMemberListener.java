package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.Member;

/**
 * RecentMemberChatAdapter calls onMemberChat when a chat row is clicked.
 */
public interface CircleMemberListener {
    void onCircleChat(Circle circle);

    void onCircleOpen(Circle circle);

    void onMemberChat(Member member);
}
