/*
 * Binds paged friend records to rows showing name, rough location, battery percentage with a
 * matching icon, and profile picture. PagedListAdapter supplies items through getItem and uses
 * DIFF_CALLBACK to work out changes between lists. Each row gets two FriendActionClickListener
 * instances carrying the FriendPresenter holder and the friend, and every holder receives
 * optionShowListener.
 */
package app.friends.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import unnamed.FriendActionClickListener
import app.friends.viewholder.FriendPresenter
import app.ui.callbacks.FriendListener
import com.squareup.picasso.Picasso
import com.calterex.sysavio.R
import com.calterex.sysavio.data.db.model.Friend
import de.hdodenhof.circleimageview.CircleImageView

class FriendsAdapter(
    private val optionShowListener: FriendListener
) : PagedListAdapter<Friend, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Every holder is a FriendPresenter; the click listeners in onBindViewHolder cast to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return FriendPresenter(inflater.inflate(R.layout.simple_friend_item, parent, false), optionShowListener)
    }

    /**
     * Location text follows the same rule as the driving list: the full address when a coordinate
     * is "NOT_SHARED", otherwise "Near " plus the part before the first comma. The battery icon
     * maps 96–100 to 90, 76–95 to 75, 50–75 to 50 and 30–49 to 20, and anything else, including
     * below 30, negative or above 100, to low. For example, 60 shows ic_battery_50.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentFriend = getItem(position) as Friend
        Log.d("FriendViewHol",currentFriend.toString())
        (holder.itemView.findViewById<TextView>(ViewIds.tvAddress)).setText(if(currentFriend.lat == "NOT_SHARED" || currentFriend.long == "NOT_SHARED")
            currentFriend.address
        else if(currentFriend.address.contains(",")) "Near " + currentFriend.address.substring(0, currentFriend.address.indexOf(","))
        else "Near " + currentFriend.address)
        ((holder.itemView.findViewById<TextView>(ViewIds.tvFriendName))).setText(currentFriend.name)
        ((holder.itemView.findViewById<TextView>(ViewIds.tvFriendBattery))).setText(currentFriend.batPct.toString() + "%")
        // The URL is built from the "sysavio.api.url" property or its default, then "uploads/" and
        // the picture name. default_user covers both loading and error.
        Picasso.get().load(System.getProperty("sysavio.api.url", "https://tracker.example/api_v2/") + "uploads/"+currentFriend.profilePicture)
                .error(R.drawable.default_user)
                .placeholder(R.drawable.default_user)
                .into((holder.itemView.findViewById<CircleImageView>(ViewIds.ivFriendImage)), null)
        // The first argument tells the listener which target was tapped: 0 for the option icon, 1
        // for the whole row.
        holder.itemView.findViewById<ImageView>(ViewIds.ivOption).setOnClickListener(FriendActionClickListener(0,(holder as FriendPresenter),currentFriend))
        holder.itemView.setOnClickListener(FriendActionClickListener(1,(holder as FriendPresenter),currentFriend))
        // battery level icon
        (holder.itemView.findViewById<ImageView>(ViewIds.ivBatteryPercentage)).setImageResource(
               when (currentFriend.batPct) {
                    in 96..100 -> R.drawable.ic_battery_90
                    in 76..95 -> R.drawable.ic_battery_75
                    in 50..75 -> R.drawable.ic_battery_50
                    in 30..49 -> R.drawable.ic_battery_20
                   else -> R.drawable.ic_battery_low
               }
        )


    }
     companion object {
        /**
         * Both checks compare with ==, so Friend's equals alone decides whether two entries are
         * the same item and whether their contents match. Each comparison is logged.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Friend> = object : DiffUtil.ItemCallback<Friend>() {
            override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
                Log.d("FriendAdapter","areItemsTheSame $oldItem,  $newItem")

                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
                Log.d("FriendAdapter","areContentsTheSame $oldItem,  $newItem")
                return oldItem == newItem
            }
        }
    }
}
