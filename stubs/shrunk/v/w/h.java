package v.w;

import androidx.room.RoomDatabase;

/** Shrunk name of androidx.room.RoomDatabase. */
public abstract class h extends RoomDatabase {
}
