/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to SettingsViewModelFactory.
 */
package app.di;

import app.settings.SettingsViewModelFactory;

public final class SettingsType extends s.a.a.f0<SettingsViewModelFactory> {
}
