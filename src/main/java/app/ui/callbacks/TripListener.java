/*
 * Single-method callback that passes a selected Trip to its implementer.
 */
package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.Trip;

public interface TripListener {
    void onTripSelected(Trip trip);
}
