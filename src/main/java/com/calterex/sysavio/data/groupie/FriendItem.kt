/*
 * Binds one friend into a list row: name, an address line, battery percentage as text and as an
 * icon chosen by range, and a profile picture that Picasso loads. The picture URL joins the
 * "sysavio.api.url" system property (or its default), "uploads/" and the friend's picture name.
 * Tapping the option icon passes the friend to the FriendListener.
 */
package com.calterex.sysavio.data.groupie

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di.ViewIds
import app.ui.callbacks.FriendListener
import com.squareup.picasso.Picasso
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Friend
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import de.hdodenhof.circleimageview.CircleImageView

class FriendItem(
    private val context: Context,
    val friend: Friend,
    private val optionShowListener: FriendListener
) : Item() {

    private val geoCoder: Geocoder = Geocoder(context)

    /**
     * When neither coordinate is "NOT_SHARED", the address is cut at its first comma, e.g. "12
     * Main St, Springfield" gives "Near 12 Main St", and substringBefore keeps the whole text when
     * there is no comma; otherwise the address shows unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<View>(ViewIds.tvFriendName) as TextView).text = friend.name
        (viewHolder.itemView.findViewById<View>(ViewIds.tvAddress) as TextView).text = if (friend.lat != "NOT_SHARED" && friend.long != "NOT_SHARED") "Near ${friend.address.substringBefore(",")}" else friend.address
        (viewHolder.itemView.findViewById<View>(ViewIds.tvFriendBattery) as TextView).text = "${friend.batPct}%"
        // The placeholder shows while loading and again on failure; null means no completion
        // callback.
        Picasso.get()
            .load("${System.getProperty("sysavio.api.url", "https://images.example/api_v2/")}uploads/${friend.profilePicture}")
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.place_holder)
            .into(
                viewHolder.itemView.findViewById<View>(ViewIds.ivFriendImage) as CircleImageView,
                null
            )
        (viewHolder.itemView.findViewById<View>(ViewIds.ivOption) as ImageView)
            .setOnClickListener {
                optionShowListener.onFriendOptions(friend)
            }

        val batPer = friend.batPct
        // Ranges are inclusive, e.g. 49 maps to ic_battery_20 and 76 to ic_battery_75; anything
        // under 30 or over 100 falls to the low icon.
        val drawableId = when {
            batPer in 30..49 -> R.drawable.ic_battery_20
            batPer in 50..75 -> R.drawable.ic_battery_50
            batPer in 76..95 -> R.drawable.ic_battery_75
            batPer in 96..100 -> R.drawable.ic_battery_90
            else -> R.drawable.ic_battery_low
        }
        (viewHolder.itemView.findViewById<View>(ViewIds.ivBatteryPercentage) as ImageView).setImageResource(drawableId)
    }

    override fun getLayout() = R.layout.simple_friend_item
}
