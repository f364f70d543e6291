/*
 * Collects a customer's job request from a form and saves it to the Firebase Realtime Database
 * when the post button is tapped. addJob reads the spinner and six text fields and requires all
 * seven to be non-empty after trimming. It then picks a category node by exact string match on the
 * spinner text. The job is written twice under one generated key, once in its category node and
 * once in Jobs_In_Progress; then a toast shows, CustomerThankYouActivity opens and the form
 * finishes. If validation fails or no category branch matches, nothing is written and no message
 * appears.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class JobFormActivity extends AppCompatActivity {

    //initialize variables that will be used
    private EditText mDescription, mTime, mPrice, mPhone, mDate, mAddress;
    private Spinner mCategories;
    private Button mSend;

    //create a database reference
    DatabaseReference databaseJobs,
            databaseAllJobs,
            databaseCatering,
            databaseCleaning,
            databaseLaundry,
            databaseEvents,
            databasePainting,
            databaseElectrician,
            databaseOther,
            databasePlumbing,
            databaseMechanic,
            databaseManual,
            databaseSoftware,
            databaseTruckers,
            databaseGardening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.activity_job_form);

        //initializing firebase
        Firebase.setAndroidContext(this);

        //getting a reference to the Jobs node
        databaseJobs = FirebaseDatabase.getInstance().getReference("Jobs");
        //this will also hold all jobs
        databaseAllJobs = FirebaseDatabase.getInstance().getReference("Jobs_In_Progress");
        //separate the nodes by job category
        databaseCatering = FirebaseDatabase.getInstance().getReference("JobsCatering");
        // Each category has its own top-level node read by its own list screen, for example
        // LaundryActivity reads JobsLaundry, so renaming a node here means renaming it on the
        // reading side too.
        databaseCleaning = FirebaseDatabase.getInstance().getReference("JobsCleaning");
        databaseLaundry = FirebaseDatabase.getInstance().getReference("JobsLaundry");
        databaseEvents = FirebaseDatabase.getInstance().getReference("JobsEvents");
        databaseGardening = FirebaseDatabase.getInstance().getReference("JobsGardening");
        databasePainting = FirebaseDatabase.getInstance().getReference("JobsPainting");
        databaseElectrician = FirebaseDatabase.getInstance().getReference("JobsElectrical");
        databaseOther = FirebaseDatabase.getInstance().getReference("JobsOther");
        databasePlumbing = FirebaseDatabase.getInstance().getReference("JobsPlumbing");
        databaseSoftware = FirebaseDatabase.getInstance().getReference("JobsSoftware");
        databaseMechanic = FirebaseDatabase.getInstance().getReference("JobsMechanic");
        databaseManual = FirebaseDatabase.getInstance().getReference("JobsManual");
        databaseTruckers = FirebaseDatabase.getInstance().getReference("JobsTruckers");



        //attaching the variables to the views
        mSend = findViewById(R.id.postJob);
        mDate = findViewById(R.id.jobDate);
        mDescription = findViewById(R.id.jobDescription);
        mTime = findViewById(R.id.jobTime);
        mPrice = findViewById(R.id.jobPrice);
        mPhone = findViewById(R.id.jobPhoneNumber);
        mAddress = findViewById(R.id.jobAddress);
        // The spinner's entries must match the strings compared in addJob exactly, including the
        // space in Truck Driver.
        mCategories = findViewById(R.id.categories);



        //add event callback for the button to save the variables in the DB
        mSend.setOnClickListener(view -> {
            addJob();
        });

    }


    //addJob method to save the variables in the DB under the flagged Job Node
    private void addJob(){
            // getSelectedItem().toString() yields the entry's text, which is the value the
            // category comparisons below test.
            String category = mCategories.getSelectedItem().toString();
            // Trimming means a field holding only spaces counts as empty in the check below.
            String description = mDescription.getText().toString().trim();
            String time = mTime.getText().toString().trim();
            String date = mDate.getText().toString().trim();
            String price = mPrice.getText().toString().trim();
            String phone = mPhone.getText().toString().trim();
            String address = mAddress.getText().toString().trim();

        // TextUtils.isEmpty treats both null and zero-length strings as empty, so any blank field
        // makes addJob return without saving or telling the user.
        if (!TextUtils.isEmpty(category) &&
                !TextUtils.isEmpty(description) &&
                !TextUtils.isEmpty(time) &&
                !TextUtils.isEmpty(date) &&
                !TextUtils.isEmpty(price) &&
                !TextUtils.isEmpty(phone) &&
                !TextUtils.isEmpty(address)
        ){

            // The branches compare with equals, which is case-sensitive: a spinner label such as
            // catering would pass every branch and save nothing.
            if (category.equals("Catering")){
                // push().getKey() generates a unique key on the device without writing anything;
                // that key becomes both the child name and the job's jobID field.
                String id = databaseCatering.push().getKey();

                // The Job carries the key it is stored under, so readers can take the id from the
                // object alone, as JobAdapter does when it passes ID to AcceptJobActivity.
                Job job = new Job(category, description, time, date, price, phone, address, id);

                // setValue serializes the Job through its getters, so the stored property names
                // follow them, such as jobAdress and jobID.
                databaseCatering.child(id).setValue(job);

                // Writing the same object under the same key in Jobs_In_Progress keeps a combined
                // list of every category whose ids line up with the category node.
                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Catering job has been added", Toast.LENGTH_LONG).show();
                // The writes are not awaited: the thank-you screen opens and finish() closes the
                // form while the database client may still be sending them.
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Cleaning")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseCleaning.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Cleaning job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();

            }else if (category.equals("Laundry")){
                String id = databaseLaundry.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseLaundry.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Laundry job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Events")){
                String id = databaseEvents.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseEvents.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Events job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Painting")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databasePainting.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Painting job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Electrical")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseElectrician.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Electricals job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Other")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseOther.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Other job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Plumbing")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databasePlumbing.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Plumbing job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Mechanic")){
                String id = databaseCleaning.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseMechanic.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Mechanic job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Manual")){
                String id = databaseManual.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseManual.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Manual job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Software")){
                String id = databaseSoftware.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseSoftware.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Software job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Truck Driver")){
                String id = databaseTruckers.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseTruckers.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Trucker job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }else if (category.equals("Gardening")){
                // Gardening is the last label handled; any other spinner text leaves the form open
                // with nothing saved.
                String id = databaseGardening.push().getKey();

                Job job = new Job(category, description, time, date, price, phone, address, id);

                databaseGardening.child(id).setValue(job);

                databaseAllJobs.child(id).setValue(job);


                Toast.makeText(this, "Gardening job has been added", Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, CustomerThankYouActivity.class));
                finish();
            }

        }
    }



}
