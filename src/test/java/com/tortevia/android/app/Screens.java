/*
 * Gives the tests short helpers that act like a user on a Robolectric activity and read database
 * values back. open builds an activity through its whole start-up. tap and choose act, then return
 * the next intent the activity started, removing it from Robolectric's queue so that each intent
 * is seen once. read takes one snapshot of a path, and clearDatabase empties the whole tree.
 */
package com.tortevia.android.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;

/** What a person does on a screen, and what the tests read back. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup takes the activity through create, start, resume and becoming visible, so the
        // click handlers set in onCreate are in place.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view; returns the intent that the tap started, if any. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; the tests use this to show that a form was
        // refused.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Chooses the options menu item; returns the intent that it started, if any. */
    static Intent choose(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent tapStarts(Activity activity, int id, Class<?> screen) {
        Intent intent = tap(activity, id);
        // Comparing against null, instead of dereferencing the intent, makes a missing intent fail
        // as an assertion that names the expected class.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static DataSnapshot read(String path) {
        // A one-element array lets the anonymous listener hand back the snapshot. Only the first
        // callback is kept, so later writes don't replace it. If the listener hasn't fired by the
        // time addValueEventListener returns, read returns null.
        DataSnapshot[] value = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (value[0] == null) {
                    value[0] = dataSnapshot;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return value[0];
    }

    static void clearDatabase() {
        // Removing the root clears every node: jobs, Jobs_In_Progress, payments and worker
        // profiles.
        FirebaseDatabase.getInstance().getReference().removeValue();
    }
}
