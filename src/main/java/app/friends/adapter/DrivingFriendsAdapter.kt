/*
 * Shows a fixed list of friends, with a picture, name and rough location on each row. Rows are
 * bound by position straight from the given list. Tapping a row hands its holder and friend to a
 * DrivingFriendClickListener.
 */
package app.friends.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.friends.viewholder.DrivingFriendClickListener
import app.friends.viewholder.DrivingFriendViewHolder
import app.ui.callbacks.FriendListener
import com.squareup.picasso.Picasso
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Friend
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The list is read by index in onBindViewHolder and its size is the item count, so it must not
 * change without notifying the adapter.
 */
class DrivingFriendsAdapter(private val optionShowListener: FriendListener,
        private val friends: List<Friend>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Every holder created is a DrivingFriendViewHolder, which onBindViewHolder casts to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return DrivingFriendViewHolder(
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.simple_driving_friend_item, parent, false),
                 optionShowListener)
    }

    /**
     * If either coordinate equals "NOT_SHARED", the full address is shown. Otherwise it shows
     * "Near " plus the text before the first comma, so "Main St, Springfield" becomes "Near Main
     * St". An address with no comma is used whole.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentFriend = friends[position]
        // The base address comes from the system property "sysavio.api.url", or else the built-in
        // default, and "uploads/" and the picture name are appended. default_user shows while
        // loading and on failure.
        val requestCreator = Picasso.get()
                .load(System.getProperty("sysavio.api.url", "https://tracker.example/api_v2/") + "uploads/" + currentFriend.profilePicture)
        requestCreator.placeholder(R.drawable.default_user)
        requestCreator.error(R.drawable.default_user)
        requestCreator.into((holder as DrivingFriendViewHolder).itemView.findViewById<CircleImageView>(ViewIds.ivDrivingFriendImage), null)
        (holder.itemView.findViewById<View>(ViewIds.tvDrivingFriendLocation) as TextView)
                .setText(if (currentFriend.lat == "NOT_SHARED" || currentFriend.long == "NOT_SHARED") currentFriend.address else if (!currentFriend.address.contains(",")) "Near " + currentFriend.address else "Near " + currentFriend.address.substring(0, currentFriend.address.indexOf(",")))
        (holder.itemView.findViewById<View>(ViewIds.tvDrivingFriendName) as TextView).setText(currentFriend.name)
        (holder as DrivingFriendViewHolder).itemView.setOnClickListener(DrivingFriendClickListener((holder as DrivingFriendViewHolder), currentFriend))
    }

    override fun getItemCount(): Int {
        return friends.size
    }
}
