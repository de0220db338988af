/*
 * Provides one shared DriveDatabase per process, built lazily on the first request, with DriveDao
 * exposed through driveDao().
 */
package com.calterex.sysavio.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DriveDatabase extends RoomDatabase {
    /**
     * volatile makes a fully built instance visible to other threads that read it outside the
     * lock.
     */
    public static volatile DriveDatabase instance;
    public static final Companion Companion = new Companion(null);
    public static final Object LOCK = new Object();

    public abstract DriveDao driveDao();

    public static final class Companion {
        public final DriveDatabase invoke(Context context) {
            DriveDatabase database = DriveDatabase.instance;
            if (database == null) {
                synchronized (DriveDatabase.LOCK) {
                    // Read again under LOCK so that two threads which both saw null build only one
                    // database.
                    database = DriveDatabase.instance;
                    if (database == null) {
                        database = buildDatabase(context);
                        DriveDatabase.instance = database;
                    }
                }
            }
            return database;
        }

        public Companion() {}

        // Kotlin's synthetic constructor used for the static instance
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final DriveDatabase buildDatabase(Context context) {
            // Builds from the application context rather than the given one, so the stored
            // singleton does not hold a shorter-lived context; the database file is named
            // driveContainer.db.
            return (DriveDatabase) u.a.a.a.a.a(context.getApplicationContext(),
                    DriveDatabase.class, "driveContainer.db").build();
        }
    }
}
