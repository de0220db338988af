package v.w;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/** Shrunk name of androidx.room.EntityInsertionAdapter. */
public abstract class c<T> extends EntityInsertionAdapter<T> {
    public c(RoomDatabase database) {
        super(database);
    }
}
