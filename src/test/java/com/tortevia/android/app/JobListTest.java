/*
 * Checks the worker side of jobs. Category buttons open list screens. Each list follows its own
 * database node live as jobs are added and removed, and stops after it is destroyed. Accepting a
 * job carries its id and phone through AcceptJobActivity, ConfirmJob and CallCustomer to a phone
 * call. Jobs are written directly, in the shape the store helper describes, so the lists are
 * tested without going through the form.
 */
package com.tortevia.android.app;

import static com.tortevia.android.app.Screens.open;
import static com.tortevia.android.app.Screens.read;
import static com.tortevia.android.app.Screens.tap;
import static com.tortevia.android.app.Screens.tapStarts;
import static com.tortevia.android.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    @Before
    public void emptyDatabase() {
        Screens.clearDatabase();
    }

    /** Stores a job as JobFormActivity does and returns its pushed id. */
    private static String store(String node, String category, String phone) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(node);
        // push gives a new key that sorts after all earlier ones. The key is also stored inside
        // the job, so a row can show the id it is filed under.
        String id = reference.push().getKey();
        reference.child(id).setValue(new Job(category, "Fix it", "09:00", "2026-12-20", "50", phone,
                "4 Park Rd", id));
        return id;
    }

    private static int rows(Activity list) {
        // Reads the adapter's item count at the moment of the call; the tests require it to change
        // right after each database write.
        return list.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount();
    }

    @Test
    public void everyCategoryButtonOpensItsScreen() {
        ChooseCategoryActivity choose = open(ChooseCategoryActivity.class);
        tapStarts(choose, R.id.chooseCatering, CateringActivity.class);
        tapStarts(choose, R.id.chooseCleaning, CleaningActivity.class);
        tapStarts(choose, R.id.chooseLaundry, LaundryActivity.class);
        tapStarts(choose, R.id.chooseElectrician, ElectricianActivity.class);
        tapStarts(choose, R.id.chooseEvents, EventsActivity.class);
        // EventsActivity is only checked to open with a content view; it isn't part of
        // eachListFollowsItsNode.
        assertNotNull(open(EventsActivity.class).findViewById(android.R.id.content));
    }

    @Test
    public void eachListFollowsItsNode() {
        Object[][] lists = {{CateringActivity.class, "JobsCatering"},
                {CleaningActivity.class, "JobsCleaning"}, {LaundryActivity.class, "JobsLaundry"},
                {ElectricianActivity.class, "JobsElectrical"}};
        for (Object[] list : lists) {
            // The cast is needed because the table holds Objects. The controller is kept so that
            // the screen can be destroyed partway through the check.
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) list[0]).setup();
            Activity screen = controller.get();
            assertEquals(0, rows(screen));
            // Trace: the list starts at 0. A job in its own node makes 1, while one in JobsOther
            // leaves it at 1. A second job of its own makes 2, and removing the first brings it
            // back to 1.
            String id = store((String) list[1], "Category", "0770000001");
            store("JobsOther", "Other", "0770000002");
            assertEquals(1, rows(screen));
            store((String) list[1], "Category", "0770000003");
            assertEquals(2, rows(screen));
            FirebaseDatabase.getInstance().getReference((String) list[1]).child(id).removeValue();
            assertEquals(1, rows(screen));
            controller.destroy();
            // After destroy, a further write must leave the count at 1, so a destroyed screen must
            // no longer follow its node.
            store((String) list[1], "Category", "0770000004");
            assertEquals(1, rows(screen));
        }
    }

    @Test
    public void acceptingAJobLeadsToCallingTheCustomer() throws Exception {
        store("JobsCatering", "Catering", "0771111111");
        // Two jobs put the accepted one at position 1; the toast reads Job 2, so the message
        // counts positions from one.
        String id = store("JobsCatering", "Catering", "0772222222");

        CateringActivity list = open(CateringActivity.class);
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        View row = recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.acceptJob).performClick();
        assertEquals("Job 2 is ready", ShadowToast.getTextOfLatestToast());
        // The details intent is started by the list screen, so it is taken from that activity's
        // queue.
        Intent details = shadowOf(list).getNextStartedActivity();

        AcceptJobActivity accept = open(AcceptJobActivity.class, details);
        assertNotNull(accept.getSupportActionBar());
        int[] views = {R.id.finalCategory, R.id.finalDescription, R.id.finalTime, R.id.finalDate,
                R.id.finalPrice, R.id.finalContact, R.id.finalAddress};
        String[] expected = {"Catering", "Fix it", "09:00", "2026-12-20", "50", "0772222222", "4 Park Rd"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], text(accept, views[i]));
        }
        Intent confirmIntent = tapStarts(accept, R.id.finalAccept, ConfirmJob.class);
        // ACCEPTED_JOB carries the pushed id and CUSTOMERS_PHONE carries the phone of the row that
        // was tapped, not of the first job.
        assertEquals(id, confirmIntent.getStringExtra("ACCEPTED_JOB"));
        assertEquals("0772222222", confirmIntent.getStringExtra("CUSTOMERS_PHONE"));

        // Confirming deletes the job from JobsCatering, and the still-open list drops from two
        // rows to one. CallCustomer then receives the same id as THE_JOB.
        Intent callIntent = tapStarts(open(ConfirmJob.class, confirmIntent), R.id.confirmButton,
                CallCustomer.class);
        assertNull(read("JobsCatering/" + id).getValue(Job.class));
        assertEquals(1, rows(list));
        assertEquals(id, callIntent.getStringExtra("THE_JOB"));

        // The call dials the phone carried from the row. ACTION_CALL requires the CALL_PHONE
        // permission, so the manifest must request it.
        Intent call = tap(open(CallCustomer.class, callIntent), R.id.callCustomerNow);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0772222222", call.getDataString());
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(permissions).contains(android.Manifest.permission.CALL_PHONE));
    }
}
