/*
 * Click handler that casts its stored owner and member and calls one of three callbacks on the
 * presenter's listener. The role mode works out the opposite role before calling the callback.
 */
package unnamed;

import android.view.View;

import com.calterex.sysavio.data.db.model.Member;

import app.ui.holder.MemberPresenter;
import kotlin.jvm.internal.Intrinsics;

// Mode 0 toggles the member's role, mode 1 calls the member, mode 2 opens a chat with them.
public final class MemberRoleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object member;

    public MemberRoleClickListener(int mode, Object owner, Object member) {
        this.mode = mode;
        this.owner = owner;
        this.member = member;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The comparison is case-sensitive and handles null: "member" becomes "admin", and
                // any other value, including "admin", "Member" or null, becomes "member".
                String newRole = Intrinsics.areEqual(((Member) member).getUserType(), "member") ? "admin" : "member";
                ((MemberPresenter) owner).listener.onMemberUserTypeChange((Member) member, newRole);
                break;
            case 1:
                ((MemberPresenter) owner).listener.onMemberCall((Member) member);
                break;
            case 2:
                ((MemberPresenter) owner).listener.onMemberMessage((Member) member);
                break;
            default:
                // Any mode outside 0 to 2 throws a NullPointerException on click.
                throw null;
        }
    }
}
