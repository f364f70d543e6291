/*
 * Home screen for a signed-in pro user, with two buttons and a toolbar menu. Logging out, from
 * either the button or the menu, signs out of Firebase Authentication, opens WelcomeActivity and
 * finishes this activity so Back cannot return to it. The go-home button opens
 * JobsCatalogWelcomeActivity and keeps this screen on the back stack. The menu's home item also
 * opens WelcomeActivity and finishes, then hands the item on to the superclass.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;

public class FixaProHomeActivity extends AppCompatActivity {

    private Button mLogout;
    private Button mGoHome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixa_pro_home);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed as the support action bar so that onCreateOptionsMenu
        // can place menu_main's items on it.
        setSupportActionBar(toolbar);

        // Instantiate the required variables and initialize
        mLogout = findViewById(R.id.fixaProLogout);
        mGoHome = findViewById(R.id.fixaProGoHome);

        // Add event listeners for the buttons
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAuth.getInstance().signOut();
                Intent intent = new Intent(FixaProHomeActivity.this, WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        mGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FixaProHomeActivity.this, JobsCatalogWelcomeActivity.class);
                // There is no finish() here, so pressing Back from the catalog screen comes back
                // to this home screen.
                startActivity(intent);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout){
            FirebaseAuth.getInstance().signOut();
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();

            // Returning true marks the logout item as handled, so the superclass never sees it.
            return true;
        }

        if (item.getItemId() == R.id.action_home){
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();

        }
        // The home branch does not return early, so its item also reaches the superclass handler,
        // whose result is returned; items that match neither id go there too.
        return super.onOptionsItemSelected(item);
    }
}
