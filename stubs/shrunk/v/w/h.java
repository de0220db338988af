// Shrunk name of androidx.room.RoomDatabase.
package v.w;

import androidx.room.RoomDatabase;

public abstract class h extends RoomDatabase {
}
