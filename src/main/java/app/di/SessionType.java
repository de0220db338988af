/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to BatteryViewModelFactory.
 */
package app.di;

import app.battery.BatteryViewModelFactory;

public final class SessionType extends s.a.a.f0<BatteryViewModelFactory> {
}
