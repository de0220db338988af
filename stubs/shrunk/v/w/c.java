// Shrunk name of androidx.room.EntityInsertionAdapter.
package v.w;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public abstract class c<T> extends EntityInsertionAdapter<T> {
    public c(RoomDatabase database) {
        super(database);
    }
}
