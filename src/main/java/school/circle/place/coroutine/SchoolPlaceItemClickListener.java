/*
 * Reacts to taps on saved place rows in a school member's place list by opening the add-place flow
 * for the row's place type when that place has no address.
 */
package school.circle.place.coroutine;

import android.view.View;

import com.calterex.sysavio.data.groupie.SavedPlaceItem;
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import z.p.c.Intrinsics;

public final class SchoolPlaceItemClickListener implements OnItemClickListener {

    public final SchoolMemberPlaceActivity activity;

    public SchoolPlaceItemClickListener(SchoolMemberPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Item<GroupieViewHolder> clickedItem, View view) {
        if (clickedItem == null) {
            Intrinsics.a("item");
            throw null;
        }
        if (view == null) {
            Intrinsics.a("view");
            throw null;
        }
        // Every clicked item must be a SavedPlaceItem; any other item type makes this cast throw.
        SavedPlaceItem item = (SavedPlaceItem) (Object) clickedItem;
        // Only a place that has no address yet reacts to a click
        if (item.getSavedPlace().getAddress().length() == 0) {
            // Only the place type is passed on, not the place's id or other fields.
            SchoolMemberPlaceActivity.Companion.openAddPlace(activity, item.getSavedPlace().getPlaceType());
        }
    }
}
