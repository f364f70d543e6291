/*
 * Gate screen for pros: a code typed into a text field is checked against a fixed character
 * pattern. A match opens ChooseCategoryActivity with a welcome toast, and a mismatch shows an
 * error toast. A second button opens FixaProApplicationFormActivity, and both buttons leave this
 * screen on the back stack. The menu's logout uses FLAG_ACTIVITY_CLEAR_TOP without finishing,
 * while its home item opens WelcomeActivity and finishes.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

public class JobsCatalogWelcomeActivity extends AppCompatActivity {

    private Button mGoHomeButton;
    private Button mGoToApplicationButton;
    private EditText mPasswordEditText;
    /**
     * Holds the most recent trimmed entry and is reassigned on each tap.
     */
    private String mUserPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_catalog_welcome);

        // Instantiate required variables
        mGoHomeButton = findViewById(R.id.fixaProPass);
        mGoToApplicationButton = findViewById(R.id.fixaProToApplication);
        mPasswordEditText = findViewById(R.id.homePassword);

        // Add event listeners
        mGoHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first keeps surrounding spaces from counting toward the required length
                // of 8.
                mUserPassword = mPasswordEditText.getText().toString().trim();

                /*
                 * Matching the password against the expected pattern
                 */
                if (mUserPassword.length() == 8
                        && mUserPassword.charAt(0) == '!' && mUserPassword.charAt(1) == 'i'
                        && mUserPassword.charAt(2) == 'x'
                        && mUserPassword.charAt(mUserPassword.length()-2) == 'z'){

                    // This is reached only when the entry is exactly 8 characters with set
                    // characters at indexes 0, 1, 2 and length-2, which is index 6; indexes 3, 4,
                    // 5 and 7 are not checked. The length test runs first, so charAt never reads
                    // past the end of a shorter entry.
                    Intent intent = new Intent(JobsCatalogWelcomeActivity.this, ChooseCategoryActivity.class);
                    startActivity(intent);

                    Toast.makeText(JobsCatalogWelcomeActivity.this, "Welcome Back", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(JobsCatalogWelcomeActivity
                            .this, "Login Error. Please contact agent if problem persists", Toast.LENGTH_LONG).show();
                }
            }
        });

        mGoToApplicationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish() follows, so Back from the application form returns to this screen.
                Intent intent = new Intent(JobsCatalogWelcomeActivity.this, FixaProApplicationFormActivity.class);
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
            // If WelcomeActivity is already in the task, CLEAR_TOP closes the activities above it,
            // including this one. This branch neither finishes nor returns true, so control goes
            // on to the home check and then to the superclass.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (item.getItemId() == R.id.action_home){
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

}
