/*
 * Click handler for the saved-places list: each clicked item is read as a SavedPlaceItem, and only
 * a place whose address is empty leads to PlacesActivity.openAddPlace with that place's type,
 * while clicks on places that already have an address do nothing.
 */
package app.places.coroutines;

import android.view.View;

import com.calterex.sysavio.data.groupie.SavedPlaceItem;
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity;
import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

public final class PlaceItemClickListener implements OnItemClickListener {
    public final PlacesActivity activity;

    public PlaceItemClickListener(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Item<GroupieViewHolder> item, View view) {
        if (item == null) {
            z.p.c.i.a("item");
            throw null;
        } else if (view != null) {
            // The cast assumes the adapter holds only SavedPlaceItem entries; any other item type
            // throws ClassCastException.
            SavedPlaceItem savedPlaceItem = (SavedPlaceItem) (Object) item;
            if (savedPlaceItem.getSavedPlace().getAddress().length() == 0) {
                PlacesActivity.openAddPlace(this.activity, savedPlaceItem.getSavedPlace().getPlaceType());
            }
        } else {
            z.p.c.i.a("<anonymous parameter 1>");
            throw null;
        }
    }
}
