/*
 * Robolectric tests drive the recent-conversations screen against the test backend.
 * annWithBobsMessage seeds a circle in which one member has written to the other. open() builds
 * the screen and waits until one member row and one circle row have loaded. swipe() sends a left
 * swipe of the first row straight to the list's ItemTouchHelper callback. The tests check which
 * message each row shows and its bold style, that a tap starts the chat screen, and that deletes
 * succeed, are refused, or fail while offline, judged by list sizes and by toast text and kind.
 */
package com.calterex.sysavio.ui.activities.message.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.backend.Backend;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.chat.ChatActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J36, J37: the recent conversations and deleting one by a swipe. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest extends BackendTest {

    /** Ann, in a circle with Bob, who wrote to her. */
    public static JsonObject annWithBobsMessage(String annPhone, String bobPhone) throws Exception {
        // The circle comes from the inherited annWithBob; the push_chat call then puts one message
        // from the second number to the first into their 1:1 room.
        JsonObject ann = annWithBob(annPhone, bobPhone);
        call("push_chat", "sender=" + bobPhone + "&receiver=" + annPhone + "&message=Hi+Ann");
        return ann;
    }

    private static MessagesActivity open() {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // Both lists must hold exactly one entry before returning, because every test indexes row
        // 0 of them.
        waitUntil(() -> activity.members.size() == 1 && activity.circles.size() == 1);
        return activity;
    }

    /** Waits until the screen's chat listeners have heard their rooms: the realtime database answers listeners in turn. */
    private static void waitForChatListeners() {
        boolean[] heard = {false};
        // The path holds no room, so only the arrival of this callback matters, not its data: once
        // it fires, the listeners the screen added earlier have had their turn.
        FirebaseDatabase.getInstance().getReference("chats/none").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                heard[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        waitUntil(() -> heard[0]);
    }

    /** A row shows the newest message of its own 1:1 room, not one that its member sent to the circle. */
    @Test
    public void listsRecentChatsAndOpensOne() throws Exception {
        annWithBobsMessage("5551100", "5551101");
        // This message is sent after the seeded one, so the row must show it and not the older
        // message.
        call("push_chat", "sender=5551101&receiver=5551100&message=Are+you+there");
        Backend.Circle family = lastCircle();
        // A circle is addressed as its id and code joined by a hyphen; this message must reach
        // only the circle row, not the sender's 1:1 row.
        call("push_group_chat", "sender=5551101&receiver=" + family.id + "-" + family.code + "&message=Dinner+at+8");
        MessagesActivity activity = open();
        // Without this wait, the row text could still date from before the room listeners
        // delivered their newest message.
        waitForChatListeners();
        RecyclerView.ViewHolder row = laidOut(activity.findViewById(ViewIds.rvRecentChats)).findViewHolderForAdapterPosition(0);
        assertEquals("Bob", ((TextView) row.itemView.findViewById(ViewIds.tvMessagesFriendName)).getText().toString());
        TextView last = row.itemView.findViewById(ViewIds.tvMessagesLastMessage);
        assertEquals("Are you there", last.getText().toString());
        // The last message in this row was received by the signed-in user, and the row must draw
        // it in bold.
        assertEquals(Typeface.BOLD, last.getTypeface().getStyle());
        assertEquals("Family", activity.circles.get(0).getCircleName());
        assertEquals("Dinner at 8", activity.circles.get(0).getLastMessage());

        row.itemView.performClick();
        // Robolectric records started intents instead of launching them, so the chat intent and
        // its member extra can be read here.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Bob", ((Member) chat.getSerializableExtra("intent_chat_member")).getName());
    }

    @Test
    public void swipeDeletesTheConversation() throws Exception {
        annWithBobsMessage("5552200", "5552201");
        MessagesActivity activity = open();
        // The room id is read before the swipe because the member list is empty afterwards.
        String room = activity.members.get(0).getRoomId();
        swipe(laidOut(activity.findViewById(ViewIds.rvRecentChats)));
        // Both the screen's list and the server's copy of the room must be cleared; a JSON null at
        // that path means the room is gone.
        waitUntil(() -> activity.members.isEmpty() && server.rtdb("chats/" + room).isJsonNull());
        assertEquals("Chat deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Toasty.SUCCESS, toastKind());
        // Both deletes show the same text, so the toast is reset; otherwise the next wait would
        // pass at once on the first toast.
        ShadowToast.reset();
        swipe(laidOut(activity.findViewById(ViewIds.rvGroupChats)));
        waitUntil(() -> activity.circles.isEmpty() && "Chat deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toasty.SUCCESS, toastKind());
    }

    @Test
    public void aRefusedDeleteKeepsTheConversation() throws Exception {
        annWithBobsMessage("5553200", "5553201");
        MessagesActivity activity = open();
        // Deleting the other member's account makes the server refuse the room delete with "Chat
        // not found", and the row must stay.
        call("delete_account", "user_id=" + activity.members.get(0).getUserId() + "&password=secret1");
        swipe(laidOut(activity.findViewById(ViewIds.rvRecentChats)));
        waitUntil(() -> "Chat not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toasty.ERROR, toastKind());
        assertEquals("Bob", activity.members.get(0).getName());
        assertEquals(1, activity.members.size());
        // Offline, the request fails instead of being refused, which gives the other error toast.
        offline();
        swipe(laidOut(activity.findViewById(ViewIds.rvRecentChats)));
        waitUntil(() -> "Fail to delete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.members.size());
    }

    /** What ItemTouchHelper does when the user swipes the first row left. */
    private static void swipe(RecyclerView list) throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback and attaches itself to
        // the list as an item decoration; the code takes decoration 0 to be the helper.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Calling onSwiped directly skips gesture simulation; the direction passed is LEFT.
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    }
}
