package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.Member;

/**
 * Handed to each MemberActionPresenter that SchoolMemberListAdapter creates.
 */
public interface MemberActionListener {
    void onMemberMessage(Member member);

    void onMemberCall(Member member);

    void onMemberUserTypeChange(Member member, String str);
}
