package com.brisatra.inc.propodca;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a launcher does, from the launcher activity that the manifest
 * names, and follows it to the page it opens. The README's start command runs it; `mvn test`
 * leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = PagesTest.open(intent);
        System.out.println("Started " + activity.getClass().getSimpleName());
        return activity;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is the intent for the manifest's launcher activity, the splash. Opening it idles
        // the looper, so its fetch has answered before the ids are printed.
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Remote Config from " + System.getProperty("remoteconfig.url") + ": baseId=" + AppIds.baseId
                + ", intId1..6=" + AppIds.intId1 + ", " + AppIds.intId2 + ", " + AppIds.intId3 + ", "
                + AppIds.intId4 + ", " + AppIds.intId5 + ", " + AppIds.intId6);
        // This is the page the splash started. It is null if the fetch failed and nothing was
        // started.
        start(shadowOf(splash).getNextStartedActivity());
    }
}
