// Stand-in for Google Mobile Ads' AdView: a load answers on a later turn of the main looper, and a
// loaded banner shows as a plain solid bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Answers from network state alone and needs a listener set first, unlike the real AdView.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (AdRequest.connected(getContext())) {
                    setBackgroundColor(Color.DKGRAY);
                    setContentDescription("Banner " + adUnitId);
                    adListener.onAdLoaded();
                } else adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
