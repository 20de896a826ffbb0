/*
 * The third page in the chain. It loads the interstitial for AppIds.intId3 and the shared banner,
 * and shows a spinner for 3000 or 5000 ms depending on that id's first character. The start button
 * leads to FourthPageActivity once the banner has loaded, and then requests the interstitial;
 * until then each press only shows a connection message.
 */
package com.brisatra.inc.propodca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ir.sohreco.circularpulsingbutton.CircularPulsingButton;

public class ThirdPageActivity extends Activity {

    //Banner Ad and Interstitial
    DisplayAds controlAds;
    /**
     * Set to true by the first banner load and never reset, so one load unlocks the start button
     * for good on this page.
     */
    boolean loadBanner=false;

    //progressBar
    private ProgressDialog progressBar;
    /**
     * Milliseconds the worker sleeps, fixed here before the worker thread starts.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgfjhlik3);

        controlAds = new DisplayAds(this);
        // This must be set before the first-character check and LoadInterstitial.
        controlAds.ADMOB_INTERSTITIAL_ID=AppIds.intId3;

        // 5000 ms when the id starts with 'c', otherwise 3000 ms, also for an empty id. A null id throws.
        if (!controlAds.ADMOB_INTERSTITIAL_ID.startsWith("c")) time=3000;
        else time=5000;

        // The early load gives the interstitial the spinner time and the user's time on the page
        // to become ready.
        controlAds.LoadInterstitial();
        View adContainer = findViewById(R.id.banner3);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The same banner unit id is used on every page; only the interstitial id varies.
        mAdView.setAdUnitId(AppIds.baseId);

        ((RelativeLayout) adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only onAdLoaded does anything. A failed banner load is silent and leaves the button
        // showing the message.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                loadBanner=true;
            }
        });

        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // Cancelable, so it may be closed by the back key before the timer thread dismisses it.
        progressBar.show();

        // The wait and dismiss run off the main thread. An interrupt prints its trace and ends the
        // wait early.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressBar.dismiss();
            }
        }).start();

        CircularPulsingButton startButton = findViewById(R.id.start);
        startButton.setColor(getResources().getColor(R.color.btn_color));
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: if the banner fails to load, loadBanner stays false and every press
                // lands in the toast branch.
                if (loadBanner) {

                    Intent i = new Intent(ThirdPageActivity.this, FourthPageActivity.class);
                    startActivity(i);
                    // The show request follows startActivity for the fourth page.
                    controlAds.ShowInterstitial();
                }
                else Toast.makeText(ThirdPageActivity.this,"Please connect to the Internet!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The spinner closes with its page; the worker's later dismiss then finds it closed.
        progressBar.dismiss();
        super.onDestroy();
    }
}
