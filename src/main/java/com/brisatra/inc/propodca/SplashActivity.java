package com.brisatra.inc.propodca;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ir.sohreco.circularpulsingbutton.CircularPulsingButton;

/**
 * Splash screen that fetches Remote Config. It opens FirstPageActivity only after the fetch
 * succeeds.
 */
public class SplashActivity extends Activity {

    CircularPulsingButton resetButton;
    Intent intent;
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set true only in the success branch of the fetch callback. It is reset to false on failure.
     */
    Boolean dataFetch = false;
    /**
     * Zero is passed to fetch, so the fetch never asks to reuse a cached result by age.
     */
    long cacheExpiration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must contain the loading text and the connection button. Both are looked up
        // right after this.
        setContentView(R.layout.hgfjhlik0);

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");

        TextView txt = findViewById (R.id.loading);
        txt.setTypeface(tf);

        //first page intent
        intent = new Intent(getApplicationContext(), FirstPageActivity.class);

        //connection failure action button
        resetButton = findViewById(R.id.connection);
        // The button is wired here, but the failure branch of the fetch is the only code that
        // makes it visible.
        resetButton.setColor(getResources().getColor(R.color.btn_color));
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry runs the whole fetch again. On success it overwrites every id in AppIds
                // and starts the first page.
                ConnectionFirbase();
            }
        });

        //initialize Firbase Remote Config instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        //connect Firbase and capture data form Firbase
        ConnectionFirbase();
    }

    /**
     * Starts one fetch. It can run more than once, on start and on each retry press; the first
     * success starts the next page and finishes the splash.
     */
    public void ConnectionFirbase(){

        // A zero delay still posts the fetch to the next turn of the main looper instead of
        // running it inside the caller.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                mFirebaseRemoteConfig.fetch(cacheExpiration)
                        .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {

                                    // Fetched values are activated before the reads below, so
                                    // getString returns the new values and not the old active set.
                                    mFirebaseRemoteConfig.activateFetched();
                                    dataFetch = true;

                                    //fetch ids
                                    AppIds.baseId=mFirebaseRemoteConfig.getString("bann_procreate");
                                    // Every page reads its interstitial id from one of these
                                    // fields. A key missing from the config gives an empty string,
                                    // and the page that reads it then waits 3000 ms.
                                    AppIds.intId1=mFirebaseRemoteConfig.getString("intr1_procreate");
                                    AppIds.intId2=mFirebaseRemoteConfig.getString("intr2_procreate");
                                    AppIds.intId3=mFirebaseRemoteConfig.getString("intr3_procreate");
                                    AppIds.intId4=mFirebaseRemoteConfig.getString("intr4_procreate");
                                    AppIds.intId5=mFirebaseRemoteConfig.getString("intr5_procreate");
                                    AppIds.intId6=mFirebaseRemoteConfig.getString("intr6_procreate");

                                    // dataFetch is always true here, because it is set to true
                                    // two lines above. A splash already finished opens no more.
                                    if (dataFetch && !isFinishing()) startActivity(intent);
                                    finish();

                                } else {
                                    dataFetch = false;
                                    // The button is revealed only on failure so the user can
                                    // retry. It stays visible after later attempts.
                                    resetButton.setVisibility(View.VISIBLE);
                                    Toast.makeText(SplashActivity.this,"Please connect to the Internet!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }, 0);

    }
}
