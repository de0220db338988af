/*
 * Maps one chat message to and from a Firestore document, pairing each property with its
 * snake_case field name.
 */
package com.calterex.sysavio.data.db.model

import com.google.firebase.firestore.PropertyName

/**
 * Every property has a default, which gives the class the no-argument constructor Firestore needs
 * to build instances. Annotating both getter and setter keeps reads and writes on the same field
 * name. message has no annotation, so it keeps its own name.
 */
data class Chat(
    @get:PropertyName("created_on")
    @set:PropertyName("created_on")
    var createdOn: String = "",
    @get:PropertyName("sender_uid")
    @set:PropertyName("sender_uid")
    var sender: String = "",
    @get:PropertyName("receiver_uid")
    @set:PropertyName("receiver_uid")
    var receiver: String = "",
    @get:PropertyName("sender_name")
    @set:PropertyName("sender_name")
    var senderName: String = "",
    @get:PropertyName("receiver_name")
    @set:PropertyName("receiver_name")
    var receiverName: String = "",
    var message: String = "",
    @get:PropertyName("sent_on")
    @set:PropertyName("sent_on")
    var sentOn: Long = 0L,
    @get:PropertyName("seen")
    @set:PropertyName("seen")
    var seen: Int = -1,
    @get:PropertyName("sender_image")
    @set:PropertyName("sender_image")
    var senderImage: String = ""
)
