package v.w;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/** Shrunk name of androidx.room.EntityDeletionOrUpdateAdapter. */
public abstract class b<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b(RoomDatabase database) {
        super(database);
    }
}
