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

    /** child under its shrunk name. */
    public DatabaseReference a(String pathString) {
        return child(pathString);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
    }

    /** addValueEventListener under its shrunk name. */
    public void a(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    /** removeEventListener under its shrunk name. */
    public void b(ValueEventListener listener) {
        removeEventListener(listener);
    }

    public void updateChildren(Map<String, Object> update) {
        database.patch(path, update);
    }
}
