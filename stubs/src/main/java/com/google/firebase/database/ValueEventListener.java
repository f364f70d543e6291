package com.google.firebase.database;

/**
 * Part of the in-memory stand-in for the Firebase Realtime Database: told the value at a path
 * when it is added and after every change at, under or above that path.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
