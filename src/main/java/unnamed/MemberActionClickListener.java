/*
 * Click handler that casts its stored owner and member and calls the presenter listener's call,
 * message or user-type callback. The mode chosen at construction picks the callback.
 */
package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Member;

import app.member.presenter.MemberActionPresenter;

// Forwards one of three member actions, chosen by mode, to the presenter's listener.
public final class MemberActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object member;

    /**
     * Owner and member are untyped, so a wrong argument only fails with a ClassCastException when
     * the view is clicked.
     */
    public MemberActionClickListener(int mode, Object owner, Object member) {
        this.mode = mode;
        this.owner = owner;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((MemberActionPresenter) owner).listener.onMemberCall((Member) member);
                break;
            case 1:
                ((MemberActionPresenter) owner).listener.onMemberMessage((Member) member);
                break;
            // Passes an empty string as the new type, whereas MemberRoleClickListener works out
            // "admin" or "member" before making the same call.
            case 2:
                ((MemberActionPresenter) owner).listener.onMemberUserTypeChange((Member) member, "");
                break;
            default:
                throw null;
        }
    }
}
