// Stand-in for Google Mobile Ads' InterstitialAd: it loads on a later turn of the main looper when
// the device reports a connected network, and show() only writes a log line naming its unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = AdRequest.connected(context);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // This only logs, while the real one shows a full-screen ad.
        if (loaded) Log.i("InterstitialAd", "Interstitial shown: " + adUnitId);
    }
}
