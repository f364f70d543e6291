/*
 * Checks the worker screens reached from the Fixa Pro offer. It covers the offer's blinking text
 * and two buttons, how the application form saves or refuses, the Fixa Pro home's buttons and
 * menu, and the password check on the catalog login. A shared helper checks the options menu of
 * the offer and form screens, where logout stays on the screen and home opens WelcomeActivity and
 * finishes.
 */
package com.tortevia.android.app;

import static com.tortevia.android.app.Screens.choose;
import static com.tortevia.android.app.Screens.open;
import static com.tortevia.android.app.Screens.read;
import static com.tortevia.android.app.Screens.tap;
import static com.tortevia.android.app.Screens.tapStarts;
import static com.tortevia.android.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.widget.Spinner;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WorkerScreensTest {

    @Before
    public void emptyDatabase() {
        Screens.clearDatabase();
    }

    /** Menu logout only signs out and stays; menu home opens WelcomeActivity and finishes. */
    private static void assertMenuSignsOutOrGoesHome(Class<? extends Activity> screen) {
        Activity activity = open(screen);
        // Looks up the appcompat action bar view to confirm that the logout item was inflated into
        // its menu before choosing it.
        Toolbar actionBar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(actionBar.getMenu().findItem(R.id.action_logout));
        assertNull(choose(activity, R.id.action_logout));
        assertFalse(activity.isFinishing());
        assertEquals(WelcomeActivity.class.getName(),
                choose(activity, R.id.action_home).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offerBlinksAndLeadsToApplyOrMembers() {
        FixaProApplicationActivity offer = open(FixaProApplicationActivity.class,
                tapStarts(open(WelcomeActivity.class), R.id.welcomeWorkers, FixaProApplicationActivity.class));
        // The benefits view must hold an animation that repeats without end; if no animation was
        // set, getAnimation returns null and the next line throws.
        Animation blink = offer.findViewById(R.id.fixaProBenefits).getAnimation();
        assertEquals(Animation.INFINITE, blink.getRepeatCount());
        tapStarts(offer, R.id.applyWorker, FixaProApplicationFormActivity.class);
        tapStarts(offer, R.id.memberWorker, JobsCatalogWelcomeActivity.class);
        // The helper opens a fresh offer screen, so the menu's finish doesn't interfere with the
        // screen checked above.
        assertMenuSignsOutOrGoesHome(FixaProApplicationActivity.class);
    }

    @Test
    public void applicationIsSavedWithEveryValue() {
        FixaProApplicationFormActivity form = open(FixaProApplicationFormActivity.class);
        // fields and names are parallel arrays: field i is typed as value i and expected under
        // names[i]. For example, index 6, fixaWorkHours, must be stored as avgWorkingHours with
        // value 6.
        int[] fields = {R.id.fixaProFirstName, R.id.fixaProLastName, R.id.fixaIdNumber,
                R.id.fixaHomeAddress, R.id.fixaProExperience, R.id.fixaProEmploymentStatus,
                R.id.fixaWorkHours, R.id.fixaStartdate, R.id.fixaPhoneNumber,
                R.id.fixaEcocashPhoneNumber, R.id.fixaPriceHint, R.id.fixaProOffice,
                R.id.fixaProEmailAddress, R.id.fixaProTraveling, R.id.fixaProPreferedLocation};
        String[] names = {"fullName", "lastName", "nationalId", "address", "workExperience",
                "employmentStatus", "avgWorkingHours", "startingDate", "phoneNumber",
                "ecocashNumber", "priceHint", "officeLocation", "emailAddress", "goTraveling",
                "preferedLocation"};
        Map<String, String> expected = new HashMap<>();
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], "value " + i);
            expected.put(names[i], "value " + i);
        }
        ((Spinner) form.findViewById(R.id.fixaProCategories)).setSelection(2);
        expected.put("fixaCategory", "Laundry");

        tapStarts(form, R.id.applyOnForm, FixaProHomeActivity.class);
        assertTrue(form.isFinishing());
        assertEquals("Congrats!This Fixa Pro Application has been submitted",
                ShadowToast.getTextOfLatestToast());
        // Counting the profiles proves that exactly one was written; the loop alone would also
        // pass with none.
        int saved = 0;
        for (DataSnapshot worker : read("Worker_profiles").getChildren()) {
            assertEquals(expected, worker.getValue(Map.class));
            saved++;
        }
        assertEquals(1, saved);
    }

    @Test
    public void emptyApplicationIsRefusedAndItsMenuWorks() {
        FixaProApplicationFormActivity form = open(FixaProApplicationFormActivity.class);
        // Both the empty form and a form with only a first name are refused without starting
        // anything; the toast wording is checked on the first.
        assertNull(tap(form, R.id.applyOnForm));
        assertEquals("Please fill in all the details", ShadowToast.getTextOfLatestToast());
        type(form, R.id.fixaProFirstName, "Tendai");
        assertNull(tap(form, R.id.applyOnForm));
        assertFalse(read("Worker_profiles").getChildren().iterator().hasNext());
        assertMenuSignsOutOrGoesHome(FixaProApplicationFormActivity.class);
    }

    @Test
    public void homeLogsOutOrGoesToTheCatalog() {
        FixaProHomeActivity home = open(FixaProHomeActivity.class);
        assertNotNull(home.getSupportActionBar());
        assertNotNull(home.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.action_home));
        // Going home opens the catalog login and leaves this screen open, while logout opens
        // WelcomeActivity and finishes it.
        tapStarts(home, R.id.fixaProGoHome, JobsCatalogWelcomeActivity.class);
        assertFalse(home.isFinishing());
        tapStarts(home, R.id.fixaProLogout, WelcomeActivity.class);
        assertTrue(home.isFinishing());
        // Unlike on the offer and form screens, both menu items here open WelcomeActivity and
        // finish. Each item gets a fresh instance so that one finish doesn't hide the other.
        for (int item : new int[]{R.id.action_logout, R.id.action_home}) {
            Activity again = open(FixaProHomeActivity.class);
            assertEquals(WelcomeActivity.class.getName(), choose(again, item).getComponent().getClassName());
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void loginFollowsThePasswordRule() {
        JobsCatalogWelcomeActivity login = open(JobsCatalogWelcomeActivity.class);
        // An empty entry and three near misses each show the login error and start nothing.
        for (String wrong : new String[]{"", "!ix12345", "!ix1234z", "?ix123z4"}) {
            type(login, R.id.homePassword, wrong);
            assertNull(tap(login, R.id.fixaProPass));
            assertEquals("Login Error. Please contact agent if problem persists",
                    ShadowToast.getTextOfLatestToast());
        }
        // The only accepted entry is !ix123z4 with spaces around it, so the check must tolerate
        // surrounding whitespace. Success shows Welcome Back and opens ChooseCategoryActivity.
        type(login, R.id.homePassword, " !ix123z4 ");
        tapStarts(login, R.id.fixaProPass, ChooseCategoryActivity.class);
        assertEquals("Welcome Back", ShadowToast.getTextOfLatestToast());
        // The login screen also leads to the application form, from the same still-open screen.
        tapStarts(login, R.id.fixaProToApplication, FixaProApplicationFormActivity.class);

        // Here logout opens WelcomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing
        // WelcomeActivity forward and closes the screens above it. Menu home also opens it and
        // finishes the login.
        Intent logout = choose(login, R.id.action_logout);
        assertEquals(WelcomeActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue((logout.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(WelcomeActivity.class.getName(),
                choose(login, R.id.action_home).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
