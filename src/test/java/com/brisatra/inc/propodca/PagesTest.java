/*
 * Drives the app's pages in Robolectric and checks four behaviours: online, each page's button
 * opens the next page and shows the interstitial numbered like that page; offline, a press opens
 * nothing and asks for internet; an empty interstitial id still lets a page lay out; and the
 * spinner dialog closes after three or five seconds. Every test resets AppIds first, then starts
 * pages through open and clicks through press. Both helpers idle the main looper afterwards,
 * because ad loads and their answers are posted there. Shown interstitials are read back from the
 * log lines that InterstitialAd.show writes under the tag "InterstitialAd".
 */
package com.brisatra.inc.propodca;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Runs before every test, so each test starts from the same known ids and changes them only
     * after this reset.
     */
    @Before
    public void setIds() {
        AppIds.baseId = "test-banner";
        AppIds.intId1 = "test-interstitial-1";
        AppIds.intId2 = "test-interstitial-2";
        AppIds.intId3 = "test-interstitial-3";
        AppIds.intId4 = "test-interstitial-4";
        AppIds.intId5 = "test-interstitial-5";
        AppIds.intId6 = "test-interstitial-6";
    }

    /** Starts a page and lets its banner and interstitial answer. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // Takes the class from the intent's component, so an intent caught by
        // getNextStartedActivity can be started directly; a non-Activity class makes asSubclass
        // throw.
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // Runs the ad loads that the page posted during setup, which set InterstitialAd's loaded
        // flag from the network state.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Activity open(Class<? extends Activity> page) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), page));
    }

    private static void press(Activity page, int button) {
        page.findViewById(button).performClick();
        // Lets whatever the click posted run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void onlineEachPageOpensTheNextAndShowsItsInterstitial() throws ClassNotFoundException {
        // Page one's button is strt, page two's is next, and pages three to six use start; six
        // presses lead from page one to page seven.
        int[] buttons = {R.id.strt, R.id.next, R.id.start, R.id.start, R.id.start, R.id.start};
        Activity page = open(FirstPageActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            press(page, buttons[i]);
            List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
            // For example, when i is 0 the press on page one must have logged
            // "test-interstitial-1" last, the value of intId1.
            assertEquals("Interstitial shown: test-interstitial-" + (i + 1), shown.get(shown.size() - 1).msg);
            // Opens the page the current one started; if nothing was started, the null intent
            // makes open fail.
            page = open(shadowOf(page).getNextStartedActivity());
        }
        assertEquals(SeventhPageActivity.class, page.getClass());
        assertEquals(1, ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void offlinePressOpensNothingAndAsksForInternet() throws ClassNotFoundException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AdRequest.connected returns false, so no banner or interstitial
        // loads.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity first = open(FirstPageActivity.class);
        press(first, R.id.strt);
        assertNull(shadowOf(first).getNextStartedActivity());
        assertEquals("Please connect to the Internet!", ShadowToast.getTextOfLatestToast());

        Activity sixth = open(SixthPageActivity.class);
        press(sixth, R.id.start);
        assertNull(shadowOf(sixth).getNextStartedActivity());
        // The sixth page reports through a Snackbar, found by the design library's text id,
        // instead of a toast.
        TextView snackbar = sixth.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Please connect to the Internet!", snackbar.getText().toString());
        // Nothing loaded offline, so no interstitial may have been logged.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void pageOpensWhenTheConfigLacksItsInterstitialKey() throws ClassNotFoundException {
        // An empty string is what getString returns for a key the config lacks.
        AppIds.intId3 = "";
        AppIds.intId6 = "";
        assertTrue(open(ThirdPageActivity.class).findViewById(R.id.start).isShown());
        assertTrue(open(SixthPageActivity.class).findViewById(R.id.start).isShown());
    }

    @Test
    public void spinnerClosesItselfAfterThreeSecondsOrFiveForAnIdStartingWithC() throws Exception {
        // The leading "c" makes the second page choose the five-second spinner; the first page
        // keeps intId1 and gets three seconds.
        AppIds.intId2 = "ca-test-interstitial-2";
        open(FirstPageActivity.class);
        Dialog threeSeconds = ShadowDialog.getLatestDialog();
        open(SecondPageActivity.class);
        Dialog fiveSeconds = ShadowDialog.getLatestDialog();
        assertTrue(threeSeconds.isShowing());

        // At about 3.5 s only the three-second spinner has closed; after 2 s more, at about 5.5 s,
        // the five-second one has closed too.
        Thread.sleep(3500);
        shadowOf(getMainLooper()).idle();
        assertFalse(threeSeconds.isShowing());
        assertTrue(fiveSeconds.isShowing());

        Thread.sleep(2000);
        shadowOf(getMainLooper()).idle();
        assertFalse(fiveSeconds.isShowing());
    }
}
