/*
 * Entry screen for the worker application. It blinks the benefits text and offers two buttons: one
 * opens the application form and the other opens JobsCatalogWelcomeActivity. The options menu
 * either signs out or returns to WelcomeActivity. The activity registers itself as the blink
 * animation's listener, but its three callbacks do nothing.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

public class FixaProApplicationActivity extends AppCompatActivity implements Animation.AnimationListener{

    private TextView txtMessage;
    private Button mApply;
    private Button mBackHome;
    private Animation animBlink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixa_pro_application);

        txtMessage = findViewById(R.id.fixaProBenefits);
        mApply = findViewById(R.id.applyWorker);
        mBackHome = findViewById(R.id.memberWorker);

        animBlink = AnimationUtils.loadAnimation(this, R.anim.blink);
        animBlink.setAnimationListener(this);
        txtMessage.startAnimation(animBlink);

        mApply.setOnClickListener(view -> {
            Intent goToFixaProApplicationForm = new Intent(FixaProApplicationActivity.this, FixaProApplicationFormActivity.class);
            startActivity(goToFixaProApplicationForm);
        });

        // Neither button calls finish(), so pressing back from either screen returns here.
        mBackHome.setOnClickListener(view -> {
            Intent goToMembers = new Intent(FixaProApplicationActivity.this, JobsCatalogWelcomeActivity.class);
            startActivity(goToMembers);
        });

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Signing out leaves the user on this screen; only the home item opens WelcomeActivity and
        // closes this one.
        if (item.getItemId() == R.id.action_logout) {
            FirebaseAuth.getInstance().signOut();
        }

        if (item.getItemId() == R.id.action_home) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }

        // Both branches fall through to the superclass, so its result is returned even for items
        // handled above.
        return super.onOptionsItemSelected(item);
    }
}
