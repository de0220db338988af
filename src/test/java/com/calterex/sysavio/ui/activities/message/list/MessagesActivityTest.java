package com.calterex.sysavio.ui.activities.message.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.delegates.AddressResolver;
import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J36, J37: the recent conversations and deleting one by a swipe. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest extends BackendTest {

    /** The platform installs the manifest's providers; Robolectric does not. */
    @Before
    public void installPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Bob and Ann share the circle "Family", Bob wrote to Ann; Ann's session is stored. Returns Ann. */
    public static JsonObject annWithBob(String annPhone, String bobPhone) throws Exception {
        JsonObject bob = signUp(bobPhone, "Bob", "secret1");
        JsonObject ann = signUp(annPhone, "Ann", "secret2");
        String code = call("create_circle", "user_id=" + ann.get("id") + "&circle_name=Family")
                .getAsJsonArray("existingCircles").get(0).getAsJsonObject().get("invitation_code").getAsString();
        call("join_circle", "user_id=" + bob.get("id") + "&invitation_code=" + code);
        call("push_chat", "sender=" + bobPhone + "&receiver=" + annPhone + "&message=Hi+Ann");
        // as MainActivity sets them at start
        AddressResolver.currentUserId = ann.get("id").getAsInt();
        AddressResolver.currentUserKey = annPhone;
        return ann;
    }

    private static MessagesActivity open() {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        waitUntil(() -> activity.members.size() == 1 && activity.circles.size() == 1);
        return activity;
    }

    private static RecyclerView list(MessagesActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void listsRecentChatsAndOpensOne() throws Exception {
        annWithBob("5551100", "5551101");
        MessagesActivity activity = open();
        RecyclerView.ViewHolder row = list(activity, ViewIds.rvRecentChats).findViewHolderForAdapterPosition(0);
        assertEquals("Bob", ((TextView) row.itemView.findViewById(ViewIds.tvMessagesFriendName)).getText().toString());
        TextView last = row.itemView.findViewById(ViewIds.tvMessagesLastMessage);
        assertEquals("Hi Ann", last.getText().toString());
        assertEquals(Typeface.BOLD, last.getTypeface().getStyle());
        assertEquals("Family", activity.circles.get(0).getCircleName());

        row.itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bob", ((Member) chat.getSerializableExtra("intent_chat_member")).getName());
    }

    @Test
    public void swipeDeletesTheConversation() throws Exception {
        annWithBob("5552200", "5552201");
        MessagesActivity activity = open();
        String room = activity.members.get(0).getRoomId();
        swipe(list(activity, ViewIds.rvRecentChats));
        waitUntil(() -> activity.members.isEmpty() && server.rtdb("chats/" + room).isJsonNull());
        assertEquals("Chat deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedDeleteKeepsTheConversation() throws Exception {
        annWithBob("5553200", "5553201");
        MessagesActivity activity = open();
        call("delete_account", "user_id=" + activity.members.get(0).getUserId() + "&password=secret1");
        swipe(list(activity, ViewIds.rvRecentChats));
        waitUntil(() -> "Chat not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Bob", activity.members.get(0).getName());
        assertEquals(1, activity.members.size());
    }

    /** What ItemTouchHelper does when the user swipes the first row left. */
    private static void swipe(RecyclerView list) throws Exception {
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    }
}
