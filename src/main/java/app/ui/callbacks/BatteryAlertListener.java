/*
 * Single-method callback through which a BatteryAlert is handed to its implementer.
 */
package app.ui.callbacks;

import com.calterex.sysavio.data.db.model.BatteryAlert;

public interface BatteryAlertListener {
    void onBatteryAlert(BatteryAlert batteryAlert);
}
