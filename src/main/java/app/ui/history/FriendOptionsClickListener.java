/*
 * Opens an options popup for the friend shown on a current location screen. Each click builds a
 * new dialog from the popup layout, titles it with the friend's name and wires three texts. One
 * text closes the dialog, and the other two pass the activity and friend to contact listeners with
 * modes 0 and 1.
 */
package app.ui.history;

import android.view.View;
import android.widget.TextView;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.Friend;
import com.calterex.sysavio.ui.activities.history.CurrentLocationActivity;

import unnamed.CurrentLocationContactListener;

import z.p.c.Intrinsics;

public final class FriendOptionsClickListener implements android.view.View.OnClickListener {

    public final CurrentLocationActivity activity;

    public FriendOptionsClickListener(CurrentLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The activity's friend must be loaded before the click; a null friend ends the click
        // before any dialog is made.
        Friend friend = activity.friend;
        if (friend == null) {
            Intrinsics.b("friend");
            throw null;
        }
        android.content.Context context = activity;
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog(context, com.afollestad.materialdialogs.MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        dialog.setCancelable(false);
        dialog.cornerRadius(Float.valueOf(16.0F), null);
        // With cancel off and auto dismiss off, the cancel text's listener is the way this code
        // closes the dialog.
        dialog.noAutoDismiss();
        u.a.a.a.a.a(dialog, Integer.valueOf(R.layout.popup_option_menu), null, false, false, false, 30);
        dialog.show();
        View customView = u.a.a.a.a.a(dialog);
        TextView userNameText = customView.findViewById(R.id.tvWhereUserName);
        TextView cancelText = customView.findViewById(R.id.tvPopupCancel);
        TextView callText = customView.findViewById(R.id.tvPopupCall);
        TextView sendMessageText = customView.findViewById(R.id.tvPopupSendMessage);
        Intrinsics.a(userNameText, "tvWhereUserName");
        StringBuilder sb = new StringBuilder();
        sb.append("Where's ");
        sb.append(friend.getName());
        // For a friend named Jo the title reads "Where's Jo".
        userNameText.setText(sb.toString());
        cancelText.setOnClickListener(new DialogDismissClickListener(dialog));
        callText.setOnClickListener(new CurrentLocationContactListener(0, activity, friend));
        sendMessageText.setOnClickListener(new CurrentLocationContactListener(1, activity, friend));
    }
}
