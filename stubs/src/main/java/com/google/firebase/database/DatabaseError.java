package com.google.firebase.database;

/**
 * Stand-in for a failed database read. The in-memory database never fails, so none is made.
 */
public class DatabaseError {

    private DatabaseError() {
    }
}
