/*
 * Binds one entry of a friend's location history into a row, showing a place label and the arrival
 * text as stored.
 */
package com.calterex.sysavio.data.groupie

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.di.ViewIds
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.FriendLocationHistory
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FriendLocationHistoryItem(
    private val locationHistory: FriendLocationHistory
) : Item() {

    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<View>(ViewIds.tvFriendHistoryAddress) as TextView).text =
            if (locationHistory.title.isEmpty()) {
                // An empty title falls back to the address up to its first comma, e.g. "5 Oak Rd,
                // Townsville" gives "Near 5 Oak Rd"; without a comma the whole address follows
                // "Near".
                if (locationHistory.toAddress.contains(",")) {
                    "Near ${locationHistory.toAddress.substring(0, locationHistory.toAddress.indexOf(","))}"
                } else {
                    "Near ${locationHistory.toAddress}"
                }
            } else {
                locationHistory.title
            }
        (viewHolder.itemView.findViewById<View>(ViewIds.tvFriendHistoryTime) as TextView).text =
            locationHistory.arrival
    }

    override fun getLayout() = R.layout.simple_friend_history_item
}
