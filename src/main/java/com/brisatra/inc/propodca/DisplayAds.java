package com.brisatra.inc.propodca;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads and shows the interstitial of one page. The page sets ADMOB_INTERSTITIAL_ID before it
 * calls LoadInterstitial.
 */
public class DisplayAds {

    public String ADMOB_INTERSTITIAL_ID;
    private final Activity activity;
    private InterstitialAd interstitial;

    public DisplayAds(Activity activity) {
        this.activity = activity;
    }

    public void LoadInterstitial() {
        // Each call replaces the earlier ad with a new one that has not loaded yet.
        interstitial = new InterstitialAd(activity);
        // The id is read here, so setting ADMOB_INTERSTITIAL_ID after this call does not change
        // the ad already loading.
        interstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial only once it has loaded.
     */
    public void ShowInterstitial() {
        // This needs LoadInterstitial to have run first, since interstitial stays null until then.
        if (interstitial.isLoaded()) interstitial.show();
    }
}
