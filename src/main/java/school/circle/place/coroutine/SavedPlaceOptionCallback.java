/*
 * Acts as a three-argument callback for a saved place's options dialog. Given the dialog, the
 * picked index and its text, it starts removal of the place when the first option is picked and
 * then closes the dialog.
 */
package school.circle.place.coroutine;

import com.calterex.sysavio.data.db.model.SavedPlace;
import com.calterex.sysavio.ui.activities.circle.school.place.SchoolMemberPlaceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import z.p.c.Intrinsics;

public final class SavedPlaceOptionCallback extends Lambda implements Function3 {

    public final SchoolMemberPlaceActivity activity;
    public final SavedPlace place;

    public SavedPlaceOptionCallback(SchoolMemberPlaceActivity activity, SavedPlace place) {
        super(3);
        this.activity = activity;
        this.place = place;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) o;
        int index = ((Number) o1).intValue();
        String str = (String) o2;
        if (dialog == null) {
            Intrinsics.a("dialog");
            throw null;
        }
        if (str == null) {
            Intrinsics.a("<anonymous parameter 2>");
            throw null;
        }
        if (index == 0) {
            // The place id must parse as an int: an id of "12" launches removal for 12, while a
            // non-numeric id throws before the dismiss.
            SchoolMemberPlaceActivity.Companion.launchRemovePlace(activity, Integer.parseInt(place.getId()));
        }
        // Any other index, for example 1, only closes the dialog.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
