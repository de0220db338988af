// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served): a path in the backend stand-in's tree.
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * Returns nothing here; Firebase returns the listener it was given.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /**
     * Returns nothing here; Firebase returns a Task<Void> for the write.
     */
    public void updateChildren(Map<String, Object> update) {
        database.patch(path, update);
    }
}
