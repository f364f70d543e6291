/*
 * Checks under Robolectric that the package's launch intent names WelcomeActivity, and that each
 * of its three buttons starts the expected screen.
 */
package com.tortevia.android.app;

import static com.tortevia.android.app.Screens.open;
import static com.tortevia.android.app.Screens.tapStarts;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIsWelcomeAndItsButtonsOpenTheThreeScreens() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry, so this fails if the
        // manifest entry changes, even when no Java code changes.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeActivity welcome = open(WelcomeActivity.class);
        tapStarts(welcome, R.id.welcomePostJob, JobFormActivity.class);
        tapStarts(welcome, R.id.welcomePay, EcocashPaymentActivity.class);
        tapStarts(welcome, R.id.welcomeWorkers, FixaProApplicationActivity.class);
    }
}
