/*
 * Shows a saved-place slot in one of two modes within the same layout. When the place name is
 * empty, the row invites the user to add a place of that type, with a capitalized title and a type
 * icon. Otherwise it shows the name, address, icon and a right arrow, and a tap on the arrow goes
 * to a SavedPlaceListener with this row's place. The mode is chosen again on every bind from the
 * name alone.
 */
package com.calterex.sysavio.data.groupie;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.SavedPlace;
import app.ui.callbacks.SavedPlaceListener;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

public final class SavedPlaceItem extends Item {

    public final SavedPlace savedPlace;

    public final SavedPlaceListener placeClickListener;

    public final SavedPlace getSavedPlace() {

        return this.savedPlace;
    }

    @Override
    public int getLayout() {

        return R.layout.simple_place_item_2;

    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void bind(GroupieViewHolder viewHolder, int position) {

        // An empty name selects add mode. getPlaceName must not return null, since length() is
        // called on it directly.
        if (this.savedPlace.getPlaceName().length() == 0) {

            Group group = (Group)viewHolder._$_findCachedViewById(R.id.gpPlaceAddress);

            // 8 is View.GONE and 0 is View.VISIBLE. Each mode hides the other mode's group, so a
            // recycled row never shows both.
            group.setVisibility(8);

            Group group2 = (Group)viewHolder._$_findCachedViewById(R.id.gpAddPlace);

            group2.setVisibility(0);

            TextView textView = (TextView)viewHolder._$_findCachedViewById(R.id.tvAddPlaceTitle);

            // Place type "work" gives the title "Add Work", because only the first character is
            // upper-cased.
            textView.setText("Add " + StringsKt.capitalize(this.savedPlace.getPlaceType()));

            ((CircleImageView)viewHolder._$_findCachedViewById(R.id.ivAddPlace)).setImageResource("home".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_home :
                    ("work".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_work : ("school".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_school : R.drawable.ic_place_other)));

        } else {

            Group group2 = (Group)viewHolder._$_findCachedViewById(R.id.gpAddPlace);

            group2.setVisibility(8);

            Group group3 = (Group)viewHolder._$_findCachedViewById(R.id.gpPlaceAddress);

            group3.setVisibility(0);

            TextView textView2 = (TextView)viewHolder._$_findCachedViewById(R.id.tvPlaceAddress);

            // The address text and the arrow are also made visible one by one, on top of showing
            // their group.
            textView2.setVisibility(0);

            ImageView imageView = (ImageView)viewHolder._$_findCachedViewById(R.id.ivArrowRight);

            imageView.setVisibility(0);

            TextView textView3 = (TextView)viewHolder._$_findCachedViewById(R.id.tvPlaceName);

            textView3.setText(this.savedPlace.getPlaceName());

            TextView textView4 = (TextView)viewHolder._$_findCachedViewById(R.id.tvPlaceAddress);

            // The type picks the icon in both modes. "home", "work" and "school" each get their
            // own icon, and any other type, null included, gets the generic place icon.
            textView4.setText(this.savedPlace.getAddress());

            ((CircleImageView)viewHolder._$_findCachedViewById(R.id.ivPlaceIcon)).setImageResource("home".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_home :
                    ("work".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_work : ("school".equals(this.savedPlace.getPlaceType()) ? R.drawable.ic_place_school : R.drawable.ic_place_other)));

            ((ImageView)viewHolder._$_findCachedViewById(R.id.ivArrowRight)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {

                    // Only the arrow reports a tap, and only in filled mode; add mode sets no
                    // handler in this item.
                    placeClickListener.onSavedPlaceClick(getSavedPlace());
                }
            });

        }

    }

    public SavedPlaceItem(SavedPlace savedPlace, SavedPlaceListener placeClickListener) {

        super();

        this.savedPlace = savedPlace;
        this.placeClickListener = placeClickListener;
    }
}
