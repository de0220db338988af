package app.di;

import app.di.ui.screen.history.HistoryEntry;

/** Type token for looking up the {@link HistoryEntry} binding. */
public final class HistoryEntryKey extends s.a.a.f0<HistoryEntry> {
}
