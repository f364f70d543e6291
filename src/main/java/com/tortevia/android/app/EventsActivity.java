/*
 * Shows the static events layout; onCreate only inflates activity_events and holds no state.
 */
package com.tortevia.android.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EventsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
    }
}
