/*
 * The first page after the splash. It shows text in a font loaded from assets, loads the
 * interstitial for AppIds.intId1 and a banner for the shared AppIds.baseId, and blocks the view
 * with a spinner for 3000 or 5000 ms. A pulsing button moves on to SecondPageActivity once the
 * banner has reported a load, then asks for the interstitial. The ids it uses were just written
 * into AppIds by SplashActivity's successful fetch.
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

public class FirstPageActivity extends Activity {

    //Banner Ad and Interstitial
    DisplayAds controlAds;
    /**
     * Becomes true on the banner's first successful load and stays true; the button reads it to
     * choose between moving on and showing the connection message.
     */
    boolean loadBanner=false;

    TextView txt1;

    //progressBar
    private ProgressDialog progressBar;
    /**
     * Set once in onCreate, before the sleeping thread starts, so the thread always sees 3000 or
     * 5000.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgfjhlik1);

        //interstitial and banner Ads
        controlAds = new DisplayAds(this);
        // The id must be assigned before the first-character check below and before
        // LoadInterstitial, which both read it.
        controlAds.ADMOB_INTERSTITIAL_ID=AppIds.intId1;

        // The first character picks the spinner time: 3000 ms, or 5000 ms when it is 'c'. An empty
        // id gives 3000 ms. A null id throws NullPointerException.
        if (!controlAds.ADMOB_INTERSTITIAL_ID.startsWith("c")) time=3000;
        else time=5000;

        // The interstitial starts loading while the spinner is up, so it has time to be ready
        // before the button is pressed.
        controlAds.LoadInterstitial();
        View adContainer = findViewById(R.id.banner1);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        // The banner id is shared by every page; a blank id comes from a config key missing at
        // fetch time.
        mAdView.setAdUnitId(AppIds.baseId);

        ((RelativeLayout) adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Ad callbacks come on the main thread after onCreate returns, so attaching the listener
        // after loadAd does not miss onAdLoaded.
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

        //progress bar
        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        // Because the dialog is cancelable, the back key can close it before the worker's timer
        // ends.
        progressBar.show();

        // The sleep length comes from time. An interrupt only prints the stack trace and then
        // dismisses the spinner early.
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

        //change font
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/AGENCYR.TTF");

        // The asset font is applied only to this one text view. createFromAsset throws if the font
        // file is missing from assets.
        txt1 = findViewById (R.id.text1);
        txt1.setTypeface(tf);

        //next page action button
        CircularPulsingButton startButton = findViewById(R.id.strt);
        startButton.setColor(getResources().getColor(R.color.btn_color));
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is gated on the banner rather than the interstitial: a failed or slow
                // banner load keeps the user on this page with only the message.
                if (loadBanner) {
                    Intent i = new Intent(FirstPageActivity.this, SecondPageActivity.class);
                    startActivity(i);
                    // The second page is started first, and the interstitial show request follows
                    // it.
                    controlAds.ShowInterstitial();
                }
                else Toast.makeText(FirstPageActivity.this,"Please connect to the Internet!", Toast.LENGTH_LONG).show();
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
