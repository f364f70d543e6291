/*
 * Lists the jobs stored under the JobsCleaning node in a vertical RecyclerView and refreshes them
 * live. The listener registered in onCreate receives the node's full contents on attach and after
 * each change, and it rebuilds the Job list and a new JobAdapter from scratch each time. onDestroy
 * removes the same listener so this activity gets no further callbacks once destroyed.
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

public class CleaningActivity extends AppCompatActivity {

    DatabaseReference reference;
    ValueEventListener listener;
    RecyclerView recyclerView;
    ArrayList<Job> list;
    JobAdapter adapter;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cleaning);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        reference = FirebaseDatabase.getInstance().getReference().child("JobsCleaning");

        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Starting from an empty list on each change keeps the view equal to the node's
                // current children; reusing the old list would duplicate every entry.
                list=new ArrayList<>();

                for(DataSnapshot jobSnapshot: dataSnapshot.getChildren()){
                    // One Job is made per child. If the node is empty the adapter gets an empty
                    // list and nothing is shown.
                    Job job = jobSnapshot.getValue(Job.class);
                    list.add(job);
                }
                adapter = new JobAdapter(CleaningActivity.this, list);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(CleaningActivity.this,"Opsss.... Something is wrong",Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener kept in the field before the superclass tears down the activity,
        // so later database changes no longer rebuild its adapter.
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
