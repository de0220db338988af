// Shrunk name of androidx.room.SharedSQLiteStatement.
package v.w;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class l extends SharedSQLiteStatement {
    public l(RoomDatabase database) {
        super(database);
    }
}
