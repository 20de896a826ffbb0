/*
 * The second page, reached from FirstPageActivity. It applies the asset font to its text, loads
 * the page interstitial from AppIds.intId2 and the shared banner from AppIds.baseId, and shows a
 * spinner that a background thread dismisses after 3000 or 5000 ms. Its next button leads to
 * ThirdPageActivity only after the banner has loaded, and then requests the interstitial. All ids
 * are read from AppIds, whose values come from SplashActivity's Remote Config fetch.
 */
package com.brisatra.inc.propodca;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ir.sohreco.circularpulsingbutton.CircularPulsingButton;

public class SecondPageActivity extends Activity {

    //Banner Ad and Interstitial
    DisplayAds controlAds;
    /**
     * Flips to true the first time the banner loads and is never reset; the next button checks it
     * on every press.
     */
    boolean loadBanner=false;

    TextView txt2;

    //progressBar
    private ProgressDialog progressBar;
    /**
     * Spinner time in milliseconds, fixed in onCreate before the thread that sleeps on it is
     * started.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgfjhlik2);

        //interstitial and banner Ads
        controlAds = new DisplayAds(this);
        // This is assigned first because the time choice and LoadInterstitial below both read it.
        controlAds.ADMOB_INTERSTITIAL_ID=AppIds.intId2;

        // 5000 ms when the id starts with 'c', otherwise 3000 ms, also for an empty id. A null id throws.
        if (!controlAds.ADMOB_INTERSTITIAL_ID.startsWith("c")) time=3000;
        else time=5000;

        // Starting the load here gives the interstitial the spinner time to become ready.
        controlAds.LoadInterstitial();
        View adContainer = findViewById(R.id.banner2);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The banner always uses the shared id. An empty value means the config had no banner key.
        mAdView.setAdUnitId(AppIds.baseId);

        ((RelativeLayout) adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Callbacks reach the main thread only after onCreate returns, so this listener, attached
        // after loadAd, still receives onAdLoaded.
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
        // Cancelable, so it may already be closed by the back key when the timer thread calls
        // dismiss.
        progressBar.show();

        // This thread only waits and dismisses, and an interrupt just cuts the wait short.
        // Example: an id starting with 'c' gives a 5000 ms wait.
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

        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/AGENCYR.TTF");

        // Only this text view gets the asset font. If fonts/AGENCYR.TTF is missing from assets,
        // createFromAsset throws.
        txt2 = findViewById (R.id.txt2);
        txt2.setTypeface(tf);

        CircularPulsingButton startButton = findViewById(R.id.next);
        startButton.setColor(getResources().getColor(R.color.btn_color));
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no banner loaded, for example with no connection, the press only shows the
                // toast and no interstitial is requested.
                if (loadBanner) {
                    Intent i = new Intent(SecondPageActivity.this, ThirdPageActivity.class);
                    startActivity(i);
                    // The show request comes after startActivity, once the third page has been
                    // launched.
                    controlAds.ShowInterstitial();
                }
                else Toast.makeText(SecondPageActivity.this,"Please connect to the Internet!", Toast.LENGTH_LONG).show();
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
