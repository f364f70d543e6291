/*
 * Records a payment made up of the recipient's name, the amount and a star rating, then places a
 * USSD call and closes the screen. When the screen opens, three animations are loaded and bound to
 * two layouts and the thank-you text. The button listener runs addPayment first. It goes on to the
 * call only when addPayment returns true, which happens when both text fields are filled and a
 * record has been pushed to the Payments node.
 */
package com.tortevia.android.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.firebase.client.Firebase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class EcocashPaymentActivity extends AppCompatActivity {

    EditText amountEditText;
    EditText fixaNameEditText;
    DatabaseReference databasePayments;
    RatingBar serviceRatingbar;
    Button mOpenDialer;
    TextView mThankYouText;

    LinearLayout mLayout_1;
    LinearLayout mLayout_2;

    Animation mUptodown;
    Animation mDowntoup;
    Animation mAnimateThankYou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecocash_payment);

        // Gives the older Firebase client this context; the payment record itself is written
        // through FirebaseDatabase.
        Firebase.setAndroidContext(this);
        serviceRatingbar = findViewById(R.id.workersRating);

        databasePayments = FirebaseDatabase.getInstance().getReference("Payments");

        mOpenDialer = findViewById(R.id.payAmount);
        mThankYouText = findViewById(R.id.thankYou);

        fixaNameEditText = findViewById(R.id.recipientName);
        amountEditText = findViewById(R.id.amountPaid);

        mLayout_1 = findViewById(R.id.layout_1);
        mLayout_2 = findViewById(R.id.layout_2);

        //loading the animations
        mUptodown = AnimationUtils.loadAnimation(this, R.anim.uptodown);
        mDowntoup = AnimationUtils.loadAnimation(this, R.anim.downtoup);
        mAnimateThankYou = AnimationUtils.loadAnimation(this, R.anim.blink);
        // setAnimation attaches each animation to play when its view is next drawn, instead of
        // starting it at once as startAnimation would.
        mLayout_1.setAnimation(mUptodown);
        mLayout_2.setAnimation(mDowntoup);
        mThankYouText.setAnimation(mAnimateThankYou);

        // addPayment runs before the call, so the record is written or refused first; the call and
        // finish happen only once it is written.
        mOpenDialer.setOnClickListener(view -> {
                if (!addPayment()) return;
            //after recording the payment, place the Ecocash USSD call
                Intent ussdCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:*151*1*1"+Uri.encode("#")));
                startActivity(ussdCall);
            // Finishing means that returning from the call does not bring back the filled-in form.
            finish();
        } );
    }

    private boolean addPayment(){
        String amountInput = amountEditText.getText().toString().trim();
        String fixaNameInput = fixaNameEditText.getText().toString().trim();
        // Each value is stored with a fixed label in front, so an amount typed as 20 is saved as
        // "AMOUNT 20".
        String amount = "AMOUNT "+ amountInput;
        String fixaName = "FIXA PRO NAME "+ fixaNameInput;

        // getRating returns a float, so four stars are stored as "SERVICE RATING 4.0".
        String serviceRating = "SERVICE RATING "+ String.valueOf(serviceRatingbar.getRating());

        // The toast is shown when either field is empty; the record is saved only when both are
        // filled.
        if(TextUtils.isEmpty(amountInput)||TextUtils.isEmpty(fixaNameInput)){
            Toast.makeText(this, "Please fill in all the details", Toast.LENGTH_LONG).show();
            return false;
        }else{
            // push().getKey() creates a new unique key without writing anything, so every
            // successful tap adds a separate record and never replaces an earlier one.
            String id = databasePayments.push().getKey();

            Payment payment = new Payment(fixaName, amount, serviceRating);
            // The write is not awaited. The success toast shows and true is returned as soon as
            // the write is requested.
            databasePayments.child(id).setValue(payment);
            Toast.makeText(this, "Congrats!This payment has been recorded", Toast.LENGTH_LONG).show();
            return true;
        }
    }
}
