/*
 * Shows one job's details passed in by the launching screen and, when the accept button is tapped,
 * hands that job on to ConfirmJob. Each value arrives as a String extra under a fixed key, is kept
 * in a field and is copied into its own TextView. The click listener reads those fields later, so
 * they must all be filled in onCreate before any click can happen.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AcceptJobActivity extends AppCompatActivity {

    /**
     * The raw extras as received, shown unchanged with no parsing or formatting, and kept after
     * onCreate so the accept listener can still read them.
     */
    String mCategory;
    String mPrice;
    String mAddress;
    String mDescription;
    String mDate;
    String mTime;
    String mPhone;
    String mID;
    TextView mFinalCategory;
    TextView mFinalDate;
    TextView mFinalPrice;
    TextView mFinalDescription;
    TextView mFinalAddress;
    TextView mFinalTime;
    TextView mFinalPhone;
    Button accept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_job);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getExtras() is called once per key, so the activity expects to be started with an extras
        // bundle that holds each of these keys as a String.
        mCategory = getIntent().getExtras().getString("CATEGORY");
        mDate     = getIntent().getExtras().getString("DATE");
        mPrice    = getIntent().getExtras().getString("PRICE");
        mDescription = getIntent().getExtras().getString("DESCRIPTION");
        mAddress  = getIntent().getExtras().getString("ADDRESS");
        mTime     = getIntent().getExtras().getString("TIME");
        mPhone    = getIntent().getExtras().getString("PHONE");
        mID       = getIntent().getExtras().getString("ID");

        accept = findViewById(R.id.finalAccept);

        mFinalCategory = findViewById(R.id.finalCategory);
        mFinalCategory.setText(mCategory);

        mFinalDate = findViewById(R.id.finalDate);
        mFinalDate.setText(mDate);

        mFinalPrice = findViewById(R.id.finalPrice);
        mFinalPrice.setText(mPrice);

        mFinalDescription = findViewById(R.id.finalDescription);
        mFinalDescription.setText(mDescription);

        mFinalAddress = findViewById(R.id.finalAddress);
        mFinalAddress.setText(mAddress);

        mFinalTime = findViewById(R.id.finalTime);
        mFinalTime.setText(mTime);

        // The phone number is shown in the view with id finalContact.
        mFinalPhone = findViewById(R.id.finalContact);
        mFinalPhone.setText(mPhone);

        // The ID, phone and category are passed on; ConfirmJob reads them back under these exact
        // keys, so renaming one side breaks the other.
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToConfirm = new Intent(AcceptJobActivity.this, ConfirmJob.class);
                // Only three of the eight values travel on. ConfirmJob joins "Jobs" with the
                // category to name the node and removes the child keyed by the ID, so category
                // Catering and ID k1 remove JobsCatering/k1.
                goToConfirm.putExtra("ACCEPTED_JOB", mID);
                goToConfirm.putExtra("CUSTOMERS_PHONE", mPhone);
                goToConfirm.putExtra("CATEGORY", mCategory);
                startActivity(goToConfirm);
            }
        });

    }
}
