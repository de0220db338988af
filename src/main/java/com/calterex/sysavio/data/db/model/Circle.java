/*
 * Holds one circle as received in JSON, with Gson mapping each annotated field from its key, such
 * as memberList into members. The fields from circleName to circleType are final and set once
 * through the constructor, which rejects null for every object argument. The last-message text and
 * time, sender image, room id and new-message flag stay mutable through setters. A second
 * constructor fills defaults for the parameters from dangerDistance onward, chosen by a bit mask.
 */
package com.calterex.sysavio.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import z.p.c.i;

public final class Circle implements Serializable {
    @SerializedName("circle_name")
    public final String circleName;
    @SerializedName("created_on")
    public final String createdOn;
    @SerializedName("id")
    public final int id;
    @SerializedName("invitation_code")
    public final String invitationCode;
    @SerializedName("memberList")
    public final List<com.calterex.sysavio.data.db.model.Member> members;
    /**
     * numberOfMembers, parentCount and childCount are stored as given; nothing here checks them
     * against the sizes of members, parents and children.
     */
    @SerializedName("numberOfMembers")
    public final int numberOfMembers;
    @SerializedName("user_id")
    public final int userId;
    @SerializedName("user_type")
    public final String userType;

    /**
     * Held as text rather than a number, and set to an empty string when the mask constructor
     * defaults it.
     */
    @SerializedName("danger_distance")
    public final String dangerDistance;
    @SerializedName("parentCount")
    public final int parentCount;
    @SerializedName("parents")
    public final List<com.calterex.sysavio.data.db.model.Member> parents;
    @SerializedName("childCount")
    public final int childCount;
    @SerializedName("children")
    public final List<com.calterex.sysavio.data.db.model.Member> children;
    @SerializedName("circle_type")
    public final String circleType;

    /**
     * These fields and the flag below are non-final and can be changed through their setters after
     * construction.
     */
    @SerializedName("last_message_text")
    public String lastMessage;

    @SerializedName("last_message_time")
    public long lastMessageTime;


    @SerializedName("sender_image")
    public String senderImage;

    @SerializedName("room_id")
    public String roomId;

    /**
     * The flag has no SerializedName, so Gson reads it by its field name; it is set through the
     * constructor or this setter.
     */
    public final boolean getHasNewMeassageAvailable() {
        return hasNewMeassageAvailable;
    }

    public final void setHasNewMeassageAvailable(boolean hasNewMeassageAvailable) {
        this.hasNewMeassageAvailable = hasNewMeassageAvailable;
    }

    public boolean hasNewMeassageAvailable;


    public Circle(String circleName, String createdOn, int id, String invitationCode,
                  List<com.calterex.sysavio.data.db.model.Member> members, int numberOfMembers,
                  int userId, String userType, String dangerDistance, int parentCount,
                  List<com.calterex.sysavio.data.db.model.Member> parents, int childCount,
                  List<com.calterex.sysavio.data.db.model.Member> children, String circleType,
                  String lastMessage, long lastMessageTime, String senderImage, String roomId, boolean hasNewMeassageAvailable) {
        // Each check rejects a null argument before any field is set: i.a is called with the
        // parameter name, and throw null raises a NullPointerException if that call returns.
        if (circleName == null) {
            i.a("circleName");
            throw null;
        }
        if (createdOn == null) {
            i.a("createdOn");
            throw null;
        }
        if (invitationCode == null) {
            i.a("invitationCode");
            throw null;
        }
        if (members == null) {
            i.a("members");
            throw null;
        }
        if (userType == null) {
            i.a("userType");
            throw null;
        }
        if (dangerDistance == null) {
            i.a("dangerDistance");
            throw null;
        }
        if (parents == null) {
            i.a("parents");
            throw null;
        }
        if (children == null) {
            i.a("children");
            throw null;
        }
        if (circleType == null) {
            i.a("circleType");
            throw null;
        }
        if (lastMessage == null) {
            i.a("lastMessage");
            throw null;
        }
        if (senderImage == null) {
            i.a("senderImage");
            throw null;
        }
        if (roomId == null) {
            i.a("roomId");
            throw null;
        }
        // The lists are kept as the same references passed in; no copy is made here.
        this.circleName = circleName;
        this.createdOn = createdOn;
        this.id = id;
        this.invitationCode = invitationCode;
        this.members = members;
        this.numberOfMembers = numberOfMembers;
        this.userId = userId;
        this.userType = userType;
        this.dangerDistance = dangerDistance;
        this.parentCount = parentCount;
        this.parents = parents;
        this.childCount = childCount;
        this.children = children;
        this.circleType = circleType;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.senderImage = senderImage;
        this.roomId = roomId;
        this.hasNewMeassageAvailable = hasNewMeassageAvailable;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects the default value of one parameter
    public /* synthetic */ Circle(String circleName, String createdOn, int id, String invitationCode, List members, int numberOfMembers, int userId, String userType, String dangerDistance, int parentCount, List parents, int childCount, List children, String circleType, String lastMessage, long lastMessageTime, String senderImage, String roomId, boolean hasNewMeassageAvailable, int mask, DefaultConstructorMarker marker) {
        // Counting parameters from 0, bit n of mask selects the default for parameter n, starting
        // with dangerDistance at 256. The first eight parameters have no bit and are always passed
        // through. For example, mask 768 sets bits 256 and 512, so dangerDistance becomes "" and
        // parentCount becomes 0. The defaults are empty strings, empty lists, 0 or false, and
        // these pass the null checks. A null for a parameter whose bit is clear is still rejected.
        this(circleName, createdOn, id, invitationCode, members, numberOfMembers, userId, userType, (mask & 256) != 0 ? "" : dangerDistance, (mask & 512) != 0 ? 0 : parentCount, (mask & 1024) != 0 ? CollectionsKt.emptyList() : parents, (mask & 2048) != 0 ? 0 : childCount, (mask & 4096) != 0 ? CollectionsKt.emptyList() : children, (mask & 8192) != 0 ? "" : circleType, (mask & 16384) != 0 ? "" : lastMessage, (0x8000 & mask) != 0 ? 0L : lastMessageTime, (0x10000 & mask) != 0 ? "" : senderImage, (0x20000 & mask) != 0 ? "" : roomId, (mask & 0x40000) != 0 ? false : hasNewMeassageAvailable);
    }

    public final int getChildCount() {
        return this.childCount;
    }

    /**
     * Returns the stored list itself, the same reference the constructor received.
     */
    public final List<com.calterex.sysavio.data.db.model.Member> getChildren() {
        return this.children;
    }

    public final String getCircleName() {
        return this.circleName;
    }

    public final String getCircleType() {
        return this.circleType;
    }

    public final String getCreatedOn() {
        return this.createdOn;
    }

    public final String getDangerDistance() {
        return this.dangerDistance;
    }

    public final int getId() {
        return this.id;
    }

    public final String getInvitationCode() {
        return this.invitationCode;
    }

    public final List<com.calterex.sysavio.data.db.model.Member> getMembers() {
        return this.members;
    }

    public final int getNumberOfMembers() {
        return this.numberOfMembers;
    }

    public final int getParentCount() {
        return this.parentCount;
    }

    public final List<com.calterex.sysavio.data.db.model.Member> getParents() {
        return this.parents;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final String getUserType() {
        return this.userType;
    }

    public final String getLastMessage() {
        return lastMessage;
    }

    /**
     * Rejects null the same way the constructor does, so lastMessage stays non-null.
     */
    public final void setLastMessage(String lastMessage) {
        if (lastMessage != null) {
            this.lastMessage = lastMessage;
        } else {
            i.a("<set-?>");
            throw null;
        }
    }

    public final long getLastMessageTime() {
        return this.lastMessageTime;
    }

    /**
     * Any long is accepted, including 0, which is the mask constructor's default.
     */
    public final void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public final String getSenderImage() {
        return senderImage;
    }

    /**
     * Follows the same null rule as setLastMessage; an empty string is accepted.
     */
    public final void setSenderImage(String senderImage) {
        if (senderImage != null) {
            this.senderImage = senderImage;
        } else {
            i.a("<set-?>");
            throw null;
        }
    }

    public final String getRoomId() {
        return roomId;
    }

    /**
     * Follows the same null rule as setLastMessage; the room id can change after construction.
     */
    public final void setRoomId(String roomId) {
        if (roomId != null) {
            this.roomId = roomId;
        } else {
            i.a("<set-?>");
            throw null;
        }
    }
}
