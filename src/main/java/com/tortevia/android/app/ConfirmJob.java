/*
 * Confirms an accepted job. When the button is tapped, the job's record is removed from its
 * category node and CallCustomer opens with the customer's phone number. The reference is built in
 * onCreate from the CATEGORY extra, and deleteJob relies on acceptedJobId having been read there
 * first.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ConfirmJob extends AppCompatActivity {

    Button goToContact;
    DatabaseReference currentJob;
    String acceptedJobId;
    String customerPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_job);
        customerPhoneNumber = getIntent().getExtras().getString("CUSTOMERS_PHONE");
        acceptedJobId = getIntent().getExtras().getString("ACCEPTED_JOB");
        goToContact = findViewById(R.id.confirmButton);
        // Jobs are removed from the category node they are listed from (e.g. JobsCatering), using
        // the accepted job's ID as the child key.
        currentJob = FirebaseDatabase.getInstance().getReference("Jobs" + getIntent().getExtras().getString("CATEGORY"));


        goToContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToContact = new Intent(ConfirmJob.this, CallCustomer.class);
                goToContact.putExtra("CALL_PHONE", customerPhoneNumber);
                goToContact.putExtra("THE_JOB", acceptedJobId);
                // Removal is only requested here; removeValue does not wait for the write, so
                // CallCustomer can open before the record is gone.
                deleteJob();
                startActivity(goToContact);
            }
        });
    }

    private void deleteJob(){
        // removeValue deletes this child together with everything under it; category Cleaning and
        // ID k1 remove JobsCleaning/k1.
        currentJob.child(acceptedJobId).removeValue();
    }
}
