/*
 * Lists the jobs stored under the JobsLaundry node in a RecyclerView and keeps the list live. A
 * value listener attached in onCreate receives the whole node on every change, turns each child
 * into a Job and installs a new JobAdapter over the new list. onDestroy detaches that same
 * listener, so the reference and listener fields must stay set from onCreate onward.
 */
package com.tortevia.android.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class LaundryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    DatabaseReference reference;
    ValueEventListener listener;
    JobAdapter adapter;
    ArrayList<Job> list;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laundry);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        reference = FirebaseDatabase.getInstance().getReference().child("JobsLaundry");

        // addValueEventListener returns the listener it was given, which is kept here so onDestroy
        // can remove exactly this one.
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A new list and adapter are built on each change, so edited or deleted jobs
                // update or disappear instead of piling up.
                list = new ArrayList<>();
                for (DataSnapshot dataSnapshot: snapshot.getChildren()){
                    // getValue(Job.class) relies on Job's empty constructor and setters to fill in
                    // the fields.
                    Job job = dataSnapshot.getValue(Job.class);
                    list.add(job);
                }
                adapter = new JobAdapter(LaundryActivity.this, list);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(LaundryActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Removing the listener before super.onDestroy stops database callbacks from reaching a
        // destroyed activity.
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
