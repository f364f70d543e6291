package com.tortevia.android.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Thanks the customer after a job has been posted.
 */
public class CustomerThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_thank_you);
    }
}
