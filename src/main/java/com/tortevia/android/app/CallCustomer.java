/*
 * Dials the number passed in as the CALL_PHONE extra when the call button is tapped.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class CallCustomer extends AppCompatActivity {

    private String callPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_customer);

        callPhone = getIntent().getExtras().getString("CALL_PHONE");

        Button callNow = findViewById(R.id.callCustomerNow);

        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is placed after "tel:" exactly as received. ACTION_CALL places the
                // call directly rather than opening the dialer, which Android allows only when the
                // CALL_PHONE permission has been granted.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone)));

            }
        });

    }
}
