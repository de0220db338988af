// Shrunk name of androidx.room.EntityDeletionOrUpdateAdapter.
package v.w;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public abstract class b<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b(RoomDatabase database) {
        super(database);
    }
}
