/*
 * Single-method callback that receives the SavedPlace that was clicked.
 */
package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.SavedPlace;

public interface SavedPlaceListener {
    void onSavedPlaceClick(SavedPlace savedPlace);
}
