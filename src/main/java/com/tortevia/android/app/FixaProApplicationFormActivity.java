/*
 * Collects a worker's application through fifteen text fields and a category spinner, and saves it
 * as one Worker record under the Worker_profiles node. Views are bound in onCreate, and the join
 * button calls addWorker. addWorker reads and trims every input and checks the required ones. On
 * success it pushes the record, shows a toast and replaces this screen with FixaProHomeActivity.
 * If a required field is blank, only a toast is shown and the form stays open with its input
 * intact.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FixaProApplicationFormActivity extends AppCompatActivity {

    private EditText mFirstname;
    private EditText mLastName;
    private EditText mNationalID;
    private EditText mPhysicalAddress;
    private EditText mWorkExperience;
    private EditText mEmploymentStatus;
    private Spinner mFixaProCategories;
    private EditText mAvgWorkHours;
    private EditText mStartingDate;
    private EditText mPhoneNumber;
    private EditText mEcocashNumber;
    private EditText mPriceHint;
    private EditText mOfficeLocation;
    private EditText mEmailAddress;
    private EditText mFixaProTraveling;
    private EditText mFixaProLocationReach;


    private Button mJoinFixa;

    /**
     * Set in onCreate before the button listener is attached, so addWorker always finds it ready.
     */
    DatabaseReference databaseWorkerApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixa_pro_application_form);

        // Gives the older Firebase client this context; the application is written through
        // FirebaseDatabase.
        Firebase.setAndroidContext(this);
        databaseWorkerApplication = FirebaseDatabase.getInstance().getReference("Worker_profiles");

        mJoinFixa = findViewById(R.id.applyOnForm);
        mFirstname = findViewById(R.id.fixaProFirstName);
        mLastName = findViewById(R.id.fixaProLastName);
        mNationalID = findViewById(R.id.fixaIdNumber);
        mPhysicalAddress = findViewById(R.id.fixaHomeAddress);
        mWorkExperience = findViewById(R.id.fixaProExperience);
        mEmploymentStatus = findViewById(R.id.fixaProEmploymentStatus);
        mFixaProCategories = findViewById(R.id.fixaProCategories);
        mAvgWorkHours = findViewById(R.id.fixaWorkHours);
        mStartingDate = findViewById(R.id.fixaStartdate);
        mPhoneNumber = findViewById(R.id.fixaPhoneNumber);
        mEcocashNumber = findViewById(R.id.fixaEcocashPhoneNumber);
        mPriceHint = findViewById(R.id.fixaPriceHint);
        mOfficeLocation = findViewById(R.id.fixaProOffice);
        mEmailAddress = findViewById(R.id.fixaProEmailAddress);
        mFixaProTraveling = findViewById(R.id.fixaProTraveling);
        mFixaProLocationReach = findViewById(R.id.fixaProPreferedLocation);

        mJoinFixa.setOnClickListener(view -> {
            addWorker();
        });

    }
    private void addWorker(){
        String first_name = mFirstname.getText().toString().trim();
        String last_name = mLastName.getText().toString().trim();
        String national_id = mNationalID.getText().toString().trim();
        String address = mPhysicalAddress.getText().toString().trim();
        String work_experience = mWorkExperience.getText().toString().trim();
        String employment_status = mEmploymentStatus.getText().toString().trim();
        // The category comes from the spinner's selected item rather than from typed text, so it
        // is not trimmed.
        String fixa_category = mFixaProCategories.getSelectedItem().toString();
        String avg_working_hours = mAvgWorkHours.getText().toString().trim();
        String starting_date = mStartingDate.getText().toString().trim();
        String phone_number = mPhoneNumber.getText().toString().trim();
        String ecocash_number = mEcocashNumber.getText().toString().trim();
        String price_hint = mPriceHint.getText().toString().trim();
        String office_location = mOfficeLocation.getText().toString().trim();
        String email_address = mEmailAddress.getText().toString().trim();
        String go_traveling = mFixaProTraveling.getText().toString().trim();
        String prefered_location = mFixaProLocationReach.getText().toString().trim();

        // The toast shows when any listed field is empty; the application is saved only when
        // every one is filled.
        if(TextUtils.isEmpty(first_name)||TextUtils.isEmpty(last_name)||TextUtils.isEmpty(national_id)||
                TextUtils.isEmpty(address)||TextUtils.isEmpty(work_experience)||TextUtils.isEmpty(employment_status)||
                TextUtils.isEmpty(fixa_category)||TextUtils.isEmpty(avg_working_hours)||TextUtils.isEmpty(starting_date)){
            Toast.makeText(this,"Please fill in all the details",Toast.LENGTH_LONG).show();

        }
        else{
            //adding a new worker application to the database
            //first make an id based on generation
            String _id=databaseWorkerApplication.push().getKey();

            //we are accessing the child using the reference and creating the child using id and getting values from input fields
            Worker worker = new Worker(first_name,last_name,national_id,address,work_experience,employment_status,fixa_category,avg_working_hours,
                    starting_date,phone_number,ecocash_number,price_hint,office_location,email_address,go_traveling,
                    prefered_location);
            // The write is not awaited; the toast and navigation follow at once, whether or not
            // the save later succeeds.
            databaseWorkerApplication.child(_id).setValue(worker);

            //display a toast
            Toast.makeText(this,"Congrats!This Fixa Pro Application has been submitted",Toast.LENGTH_LONG).show();


            //goes to the Fixa Pro home screen after submitting the application
            Intent gotoFixaActivity=new Intent(FixaProApplicationFormActivity.this, FixaProHomeActivity.class);
            startActivity(gotoFixaActivity);
            // Finishing keeps the submitted form out of the back stack, so pressing back on the
            // home screen does not reopen it.
            finish();
        }
    }

    @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
        public boolean onOptionsItemSelected(MenuItem item) {
        // Signing out alone keeps the form open with its input. The home item also closes the
        // form, and whatever was typed is lost.
        if (item.getItemId() == R.id.action_logout) {
            FirebaseAuth.getInstance().signOut();
        }

        if (item.getItemId() == R.id.action_home) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }

        // Handled items still fall through, so the superclass's result is what the menu framework
        // receives.
        return super.onOptionsItemSelected(item);
    }
}
