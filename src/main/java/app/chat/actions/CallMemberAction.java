/*
 * Places a phone call to one chat member. The method b rejects a null argument with throw null,
 * otherwise ignores it, builds a CALL intent for the member's phone and starts it from the chat
 * activity, then returns kotlin.Unit.INSTANCE.
 */
package app.chat.actions;

import android.content.Intent;
import android.net.Uri;

import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;

import app.delegates.ToastHelper;

import z.p.b.l;
import z.p.c.i;
import z.p.c.j;

public final class CallMemberAction extends j implements l {

    public final ChatActivity activity;

    public final Member member;

    @Override
    public Object b(Object it) {
        if (it == null) {
            i.a("it");
            throw null;
        }
        try {
            // A plus sign is always put before the stored phone, so a phone of 12345 is dialled as
            // tel:+12345.
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:+" + member.getPhone()));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showErrorToast(activity.getTs(), "Failed to call", false, 2);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CallMemberAction(ChatActivity chatActivity, Member member) {
        super(1);
        this.activity = chatActivity;
        this.member = member;
    }
}
