/*
 * Tests ChatActivity against the BackendTest server and its realtime database. Each test seeds Ann
 * with a message from Bob through MessagesActivityTest and fetches a chat partner or circle from
 * recent_chats. It opens the chat with that object as an intent extra, then compares the adapter's
 * bubbles with the messages stored under chats/ plus the room id.
 */
package com.calterex.sysavio.ui.activities.message.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;

import com.calterex.sysavio.BackendTest;
import com.calterex.sysavio.data.db.model.Circle;
import com.calterex.sysavio.data.db.model.Member;
import com.calterex.sysavio.ui.activities.message.list.MessagesActivityTest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J38-J41: sending, reading and calling from a conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends BackendTest {

    /** The first single or group chat of Ann's recent chats, as the app reads it. */
    private static <T> T recent(JsonObject ann, String list, Class<T> type) throws Exception {
        // recent_chats returns the arrays singleChats and groupChats, and Gson turns the first
        // element of the named one into a Member or a Circle.
        return new Gson().fromJson(call("recent_chats/" + ann.get("id"), null).getAsJsonArray(list).get(0), type);
    }

    private static ChatActivity open(String extra, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static RecyclerView messages(ChatActivity chat) {
        // bubble looks view holders up by adapter position, and no holder exists for a position
        // the list has not laid out.
        return laidOut(chat.findViewById(ViewIds.rvChat));
    }

    private static String bubble(ChatActivity chat, int position, int id) {
        return ((TextView) messages(chat).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static JsonObject message(String room, int index) {
        // This takes the message at the given index in the order the room's children are iterated,
        // or null when the room has fewer messages.
        return server.rtdb("chats/" + room).getAsJsonObject().entrySet().stream().skip(index).findFirst()
                .map(e -> e.getValue().getAsJsonObject()).orElse(null);
    }

    private static int count(String room) {
        JsonElement node = server.rtdb("chats/" + room);
        // A room with no messages does not read as an object, so it counts as 0.
        return node.isJsonObject() ? node.getAsJsonObject().size() : 0;
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(ViewIds.etChat)).setText(text);
        chat.findViewById(ViewIds.ivSend).performClick();
    }

    @Test
    public void showsTheConversationAsItGrowsAndMarksItSeen() throws Exception {
        JsonObject ann = MessagesActivityTest.annWithBobsMessage("5553300", "5553301");
        Member bob = recent(ann, "singleChats", Member.class);
        ChatActivity chat = open("intent_chat_member", bob);
        assertEquals("Bob", ((TextView) chat.findViewById(ViewIds.tvChatHeaderName)).getText().toString());
        // Opening the chat marks Bob's message seen on the server, so the test waits for both the
        // bubble and the seen flag to become 1.
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 1 && message(bob.getRoomId(), 0).get("seen").getAsInt() == 1);
        assertEquals("Hi Ann", bubble(chat, 0, ViewIds.tvChatItemLeft));

        call("push_chat", "sender=5553301&receiver=5553300&message=Still+there");
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 2 && message(bob.getRoomId(), 1).get("seen").getAsInt() == 1);
        assertEquals("Still there", bubble(chat, 1, ViewIds.tvChatItemLeft));
    }

    @Test
    public void sendsADirectMessage() throws Exception {
        JsonObject ann = MessagesActivityTest.annWithBobsMessage("5554400", "5554401");
        Member bob = recent(ann, "singleChats", Member.class);
        ChatActivity chat = open("intent_chat_member", bob);
        // The padded text is trimmed before it is stored, and the input is cleared once it is
        // sent.
        send(chat, "  Hello Bob ");
        assertEquals("", ((EditText) chat.findViewById(ViewIds.etChat)).getText().toString());
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 2);
        assertEquals("Hello Bob", message(bob.getRoomId(), 1).get("message").getAsString());
        // sender_uid holds Ann's phone number, not her user id.
        assertEquals("5554400", message(bob.getRoomId(), 1).get("sender_uid").getAsString());
        assertEquals("Hello Bob", bubble(chat, 1, ViewIds.tvChatItemRight));
    }

    @Test
    public void sendsACircleMessage() throws Exception {
        JsonObject ann = MessagesActivityTest.annWithBobsMessage("5555500", "5555501");
        Circle family = recent(ann, "groupChats", Circle.class);
        ChatActivity chat = open("intent_chat_circle", family);
        // Circle chats hide the call icon, since there is no single partner to call.
        assertEquals(View.GONE, chat.findViewById(ViewIds.ivChatCall).getVisibility());
        send(chat, "Dinner at 7");
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 1);
        assertEquals("Dinner at 7", message(family.getRoomId(), 0).get("message").getAsString());
        assertEquals("Dinner at 7", bubble(chat, 0, ViewIds.tvChatItemRight));

        call("push_group_chat", "sender=5555501&receiver=" + family.getRoomId() + "&message=OK");
        // Group messages keep a separate seen flag per member, keyed "seen_" plus the user id.
        String seen = "seen_" + ann.get("id");
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 2 && message(family.getRoomId(), 1).get(seen).getAsInt() == 1);
        assertEquals("OK", bubble(chat, 1, ViewIds.tvChatItemLeft));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        JsonObject ann = MessagesActivityTest.annWithBobsMessage("5556600", "5556601");
        Member bob = recent(ann, "singleChats", Member.class);
        ChatActivity chat = open("intent_chat_member", bob);
        send(chat, "   ");
        // Waiting for the one existing message makes sure the chat has loaded before the room size
        // is checked.
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 1);
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());
        // A whitespace-only message is refused, and the field keeps its text instead of being
        // cleared.
        assertEquals("   ", ((EditText) chat.findViewById(ViewIds.etChat)).getText().toString());
        assertEquals(1, count(bob.getRoomId()));
    }

    /** J41, with a partner whose record carries no picture. */
    @Test
    public void callsTheChatPartner() throws Exception {
        JsonObject ann = MessagesActivityTest.annWithBobsMessage("5557700", "5557701");
        JsonObject bob = call("recent_chats/" + ann.get("id"), null).getAsJsonArray("singleChats").get(0).getAsJsonObject();
        bob.remove("profile_picture");
        ChatActivity chat = open("intent_chat_member", new Gson().fromJson(bob, Member.class));
        // With CALL_PHONE granted, the click starts ACTION_CALL directly rather than asking for
        // the permission.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        chat.findViewById(ViewIds.ivChatCall).performClick();
        waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+5557701", call.getDataString());
    }
}
