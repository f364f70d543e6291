package com.firebase.client;

import android.content.Context;

/**
 * Stand-in for the legacy Firebase client, which can't be had here. The app only hands it its
 * context; the in-memory database in com.google.firebase.database needs none.
 */
public class Firebase {

    public static void setAndroidContext(Context context) {
    }
}
