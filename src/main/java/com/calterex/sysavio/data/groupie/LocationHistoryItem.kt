/*
 * Shows one LocationHistory entry as a Groupie list row built from the simple_friend_history_item
 * layout. The row's top view gets a title and the bottom view gets the entry's description.
 */
package com.calterex.sysavio.data.groupie

import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.LocationHistory

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import kotlinx.android.synthetic.main.simple_friend_history_item.*

class LocationHistoryItem(val locationHistory: LocationHistory) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // For example, an empty title with address "12 Main St, Springfield" shows "Near 12 Main
        // St". An address with no comma is shown whole after "Near".
        viewHolder.apply {

            // Without a title, show the address up to its first comma
            val title = if(locationHistory.title.isEmpty()){
                "Near ${
                    if (locationHistory.address.contains(","))
                        locationHistory.address.substring(0, locationHistory.address.indexOf(","))
                    else
                        locationHistory.address
                }"
            }else{
                locationHistory.title
            }

            // The view named for the address gets the computed title, so a set title replaces the
            // address entirely.
            tvFriendHistoryAddress.text = title
            // The view named for the time shows the description text as stored.
            tvFriendHistoryTime.text =
                locationHistory.description
        }
    }

    override fun getLayout(): Int {
        return R.layout.simple_friend_history_item
    }
}
