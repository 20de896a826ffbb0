/*
 * Checks how the splash screen fetches the ids. With a readable config it fills AppIds and opens
 * the first page; with none it shows a toast and a retry view, and a click on that view, once the
 * file exists, opens the first page. FirebaseRemoteConfig.fetch reads the system property
 * remoteconfig.url on every call, so each test points that property at a file in a temporary
 * folder.
 */
package com.brisatra.inc.propodca;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Read when the test instance is built, before any test changes it, so restoreUrl can put back
     * the default for later tests.
     */
    private final String defaultUrl = System.getProperty("remoteconfig.url");

    @After
    public void restoreUrl() {
        System.setProperty("remoteconfig.url", defaultUrl);
    }

    private SplashActivity startSplash(File configFile) {
        System.setProperty("remoteconfig.url", configFile.toURI().toString());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    private void writeConfig(File file) throws IOException {
        // For example, when i is 3 the loop writes intr3_procreate=fetched-interstitial-3, the
        // value the first test expects in intId3.
        StringBuilder keys = new StringBuilder("bann_procreate=fetched-banner\n");
        for (int i = 1; i <= 6; i++) keys.append("intr").append(i).append("_procreate=fetched-interstitial-").append(i).append('\n');
        Files.writeString(file.toPath(), keys);
    }

    private static String nextPage(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fetchFillsAppIdsAndOpensFirstPage() throws IOException {
        File file = folder.newFile();
        writeConfig(file);
        SplashActivity splash = startSplash(file);

        assertEquals("fetched-banner", AppIds.baseId);
        String[] ids = {AppIds.intId1, AppIds.intId2, AppIds.intId3, AppIds.intId4, AppIds.intId5, AppIds.intId6};
        for (int i = 1; i <= 6; i++) assertEquals("fetched-interstitial-" + i, ids[i - 1]);
        assertEquals(FirstPageActivity.class.getName(), nextPage(splash));
    }

    @Test
    public void failedFetchAsksForInternetAndRetryOpensFirstPage() throws IOException {
        // The file is never created at this point, so opening the URL throws and fetch returns an
        // unsuccessful task.
        File file = new File(folder.getRoot(), "not-yet-written.properties");
        SplashActivity splash = startSplash(file);

        View retry = splash.findViewById(R.id.connection);
        assertEquals("Please connect to the Internet!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // fetch keeps no cache, so writing the file now makes the retry's fetch succeed.
        writeConfig(file);
        retry.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FirstPageActivity.class.getName(), nextPage(splash));
    }
}
