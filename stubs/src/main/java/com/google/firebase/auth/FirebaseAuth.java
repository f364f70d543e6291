package com.google.firebase.auth;

/**
 * Stand-in for Firebase's sign-in service, which is not rebuilt here: nobody is ever signed in,
 * so signing out has nothing to end.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
