/*
 * Three-argument callback for a list dialog about one SavedPlace: invoke unboxes the index and
 * forwards to onOptionSelected, which removes the place through PlacesActivity.removePlace when
 * the option at index 0 is chosen and dismisses the dialog for any choice.
 */
package app.places.coroutines;

import com.calterex.sysavio.data.db.model.SavedPlace;
import com.calterex.sysavio.ui.activities.places.list.PlacesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import z.p.c.i;

public final class PlaceDeleteDialogCallback extends Lambda<Unit> implements Function3<com.afollestad.materialdialogs.MaterialDialog, Integer, String, Unit> {
    public final SavedPlace place;
    public final PlacesActivity activity;

    public PlaceDeleteDialogCallback(PlacesActivity activity, SavedPlace place) {
        super(3);
        this.activity = activity;
        this.place = place;
    }

    @Override
    public Unit invoke(com.afollestad.materialdialogs.MaterialDialog dialog, Integer index, String text) {
        // A null index would throw a NullPointerException here while unboxing.
        onOptionSelected(dialog, index.intValue(), text);
        return Unit.INSTANCE;
    }

    public final void onOptionSelected(com.afollestad.materialdialogs.MaterialDialog dialog, int index, String text) {
        if (dialog == null) {
            i.a("dialog");
            throw null;
        } else if (text != null) {
            if (index == 0) {
                // The id is held as a string and parsed here; a non-numeric id makes
                // Integer.parseInt throw NumberFormatException, and the dialog is then not
                // dismissed.
                PlacesActivity.removePlace(this.activity, Integer.parseInt(this.place.getId()));
            }
            dialog.dismiss();
        } else {
            i.a("<anonymous parameter 2>");
            throw null;
        }
    }
}
