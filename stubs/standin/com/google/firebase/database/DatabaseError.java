// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served); the REST stand-in never cancels a listener.
package com.google.firebase.database;

/**
 * Empty here, unlike Firebase's DatabaseError, which carries a code and a message.
 */
public class DatabaseError {
}
