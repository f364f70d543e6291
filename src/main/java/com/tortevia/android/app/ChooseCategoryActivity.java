/*
 * Wires five category buttons, each to start the list screen for one category. No button finishes
 * this screen, so it stays beneath the list and Back returns to it.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Lets a logged-in worker pick the category whose jobs to browse.
 */
public class ChooseCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_category);

        findViewById(R.id.chooseCatering).setOnClickListener(view ->
                startActivity(new Intent(this, CateringActivity.class)));
        findViewById(R.id.chooseCleaning).setOnClickListener(view ->
                startActivity(new Intent(this, CleaningActivity.class)));
        findViewById(R.id.chooseLaundry).setOnClickListener(view ->
                startActivity(new Intent(this, LaundryActivity.class)));
        // ElectricianActivity lists the JobsElectrical node, which is where the job form's
        // Electrical entry is stored, as the tests show.
        findViewById(R.id.chooseElectrician).setOnClickListener(view ->
                startActivity(new Intent(this, ElectricianActivity.class)));
        findViewById(R.id.chooseEvents).setOnClickListener(view ->
                startActivity(new Intent(this, EventsActivity.class)));
    }
}
