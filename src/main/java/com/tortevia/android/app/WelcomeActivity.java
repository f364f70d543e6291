package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: leads customers to post a job or pay a worker, and workers to the Fixa Pro offer.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        findViewById(R.id.welcomePostJob).setOnClickListener(view ->
                startActivity(new Intent(this, JobFormActivity.class)));
        findViewById(R.id.welcomePay).setOnClickListener(view ->
                startActivity(new Intent(this, EcocashPaymentActivity.class)));
        findViewById(R.id.welcomeWorkers).setOnClickListener(view ->
                startActivity(new Intent(this, FixaProApplicationActivity.class)));
    }
}
