/*
 * Drives the customer screens against the database. The tests post a job through JobFormActivity
 * and check where it is stored and how the Catering list shows it, record a payment, and confirm
 * that incomplete forms change nothing. Each test starts from an emptied database. The post helper
 * reads the new job's id back from Jobs_In_Progress so that later checks can find the same record
 * under its category node.
 */
package com.tortevia.android.app;

import static com.tortevia.android.app.Screens.open;
import static com.tortevia.android.app.Screens.read;
import static com.tortevia.android.app.Screens.tap;
import static com.tortevia.android.app.Screens.tapStarts;
import static com.tortevia.android.app.Screens.text;
import static com.tortevia.android.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    /**
     * Pairs each spinner entry, in spinner order, with the node its jobs are stored under. The
     * names don't all follow one pattern: Truck Driver goes to JobsTruckers and Electrical to
     * JobsElectrical. The test compares entries by position, so the order here must match the
     * spinner's items.
     */
    private static final String[][] NODES = {
            {"Catering", "JobsCatering"}, {"Cleaning", "JobsCleaning"}, {"Laundry", "JobsLaundry"},
            {"Events", "JobsEvents"}, {"Painting", "JobsPainting"}, {"Electrical", "JobsElectrical"},
            {"Other", "JobsOther"}, {"Plumbing", "JobsPlumbing"}, {"Mechanic", "JobsMechanic"},
            {"Manual", "JobsManual"}, {"Software", "JobsSoftware"}, {"Truck Driver", "JobsTruckers"},
            {"Gardening", "JobsGardening"}};

    @Before
    public void emptyDatabase() {
        // Runs before every test, so counts such as one list row or one payment aren't raised by
        // earlier tests' writes.
        Screens.clearDatabase();
    }

    /** Fills the form with the given category and taps post; returns the pushed id. */
    private static String post(String category) {
        JobFormActivity form = open(JobFormActivity.class);
        Spinner categories = form.findViewById(R.id.categories);
        // Matches the entry by text rather than by index; a name not in the spinner leaves its
        // current item selected.
        for (int i = 0; i < categories.getCount(); i++) {
            if (categories.getItemAtPosition(i).equals(category)) {
                categories.setSelection(i);
            }
        }
        type(form, R.id.jobDescription, "Cook for 50");
        type(form, R.id.jobTime, "10:00");
        type(form, R.id.jobDate, "2026-12-24");
        type(form, R.id.jobPrice, "120");
        type(form, R.id.jobPhoneNumber, "0771234567");
        type(form, R.id.jobAddress, "12 Main St");
        // tapStarts fails unless the tap starts CustomerThankYouActivity exactly; its intent is
        // then used to open that screen and check the message.
        Intent thankYou = tapStarts(form, R.id.postJob, CustomerThankYouActivity.class);
        assertTrue(form.isFinishing());
        assertTrue(text(open(CustomerThankYouActivity.class, thankYou), R.id.thankYouMessage)
                .startsWith("Thank you"));

        // Keeps the last child in key order. Pushed keys sort after earlier ones, so this is the
        // newest job even when several have been posted; with no child, inProgress stays null and
        // the next line throws.
        Job inProgress = null;
        for (DataSnapshot job : read("Jobs_In_Progress").getChildren()) {
            inProgress = job.getValue(Job.class);
        }
        return inProgress.getJobID();
    }

    @Test
    public void postedJobIsStoredAndListedWithEveryField() {
        String id = post("Catering");
        assertEquals("Catering job has been added", ShadowToast.getTextOfLatestToast());
        // The id read from Jobs_In_Progress is also the child key under JobsCatering, so one post
        // writes the job to both nodes with the same id.
        assertEquals(id, read("JobsCatering/" + id).getValue(Job.class).getJobID());

        RecyclerView list = open(CateringActivity.class).findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // expected and views are parallel arrays, so index i of one must match index i of the
        // other; the pushed id is shown last.
        String[] expected = {"Catering", "Cook for 50", "10:00", "2026-12-24", "120", "0771234567",
                "12 Main St", id};
        int[] views = {R.id.category_text_view, R.id.desc_text_view, R.id.time_text_view,
                R.id.date_text_view, R.id.price_text_view, R.id.contact_text_view,
                R.id.address_text_view, R.id.id_text_view};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], ((TextView) row.findViewById(views[i])).getText().toString());
        }
    }

    @Test
    public void everySpinnerNameReachesItsNode() {
        Spinner categories = open(JobFormActivity.class).findViewById(R.id.categories);
        // Checks the count first, so an extra or missing spinner entry fails here rather than
        // partway through the loop.
        assertEquals(NODES.length, categories.getCount());
        for (int i = 0; i < NODES.length; i++) {
            assertEquals(NODES[i][0], categories.getItemAtPosition(i));
            // The database isn't cleared inside the loop, so Jobs_In_Progress grows to thirteen
            // children; post still finds the newest one because it takes the last key.
            String id = post(NODES[i][0]);
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" job has been added"));
            assertEquals(NODES[i][0], read(NODES[i][1] + "/" + id).getValue(Job.class).getJobsCategory());
        }
    }

    @Test
    public void paymentIsRecordedThenTheUssdCallStarts() {
        // Opens the payment screen with the intent the welcome button started, so this test covers
        // that path as well.
        EcocashPaymentActivity pay = open(EcocashPaymentActivity.class,
                tapStarts(open(WelcomeActivity.class), R.id.welcomePay, EcocashPaymentActivity.class));
        // The padded name must be stored without the surrounding spaces. setRating(3) is stored as
        // the float's text, 3.0, after its label.
        type(pay, R.id.recipientName, " Tendai ");
        type(pay, R.id.amountPaid, "20");
        ((RatingBar) pay.findViewById(R.id.workersRating)).setRating(3);
        // tap is used because the tap starts a phone call, not a screen, and tapStarts would
        // compare component class names.
        Intent call = tap(pay, R.id.payAmount);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:*151*1*1%23", call.getDataString());
        assertTrue(pay.isFinishing());
        assertEquals("Congrats!This payment has been recorded", ShadowToast.getTextOfLatestToast());

        Map<String, String> expected = new HashMap<>();
        expected.put("fixaName", "FIXA PRO NAME Tendai");
        expected.put("amount", "AMOUNT 20");
        expected.put("serviceRating", "SERVICE RATING 3.0");
        // This loop passes when there are no payments at all, so the line after it asserts that at
        // least one was stored.
        for (DataSnapshot payment : read("Payments").getChildren()) {
            assertEquals(expected, payment.getValue(Map.class));
        }
        assertTrue(read("Payments").getChildren().iterator().hasNext());
    }

    @Test
    public void incompleteJobIsNotPosted() {
        JobFormActivity form = open(JobFormActivity.class);
        type(form, R.id.jobDescription, "Cook for 50");
        // With only the description filled in, the tap starts nothing, the form stays open and
        // nothing reaches Jobs_In_Progress.
        assertNull(tap(form, R.id.postJob));
        assertFalse(form.isFinishing());
        assertFalse(read("Jobs_In_Progress").getChildren().iterator().hasNext());
    }

    @Test
    public void incompletePaymentIsNotSavedOrCalled() {
        EcocashPaymentActivity pay = open(EcocashPaymentActivity.class);
        // The toast wording is checked on the all-empty tap. The second tap, with only a name,
        // must also start nothing and save no payment.
        assertNull(tap(pay, R.id.payAmount));
        assertEquals("Please fill in all the details", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.recipientName, "Tendai");
        assertNull(tap(pay, R.id.payAmount));
        assertFalse(pay.isFinishing());
        assertFalse(read("Payments").getChildren().iterator().hasNext());
    }
}
