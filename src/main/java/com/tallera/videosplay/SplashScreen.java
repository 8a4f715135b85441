/*
 * Start screen that shows a spinner for two seconds, then reveals a menu of four buttons, while it
 * loads an interstitial ad and a banner ad. Every button click goes through onClick, which decides
 * whether to show the interstitial first. It then hands the view id to handleButton, which opens
 * the player flow, the store page, the contact screen or a share sheet. When the interstitial is
 * shown, the button action waits until the ad is closed.
 */
package com.tallera.videosplay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashScreen extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout startButton, rateButton, shareButton, contactButton;
    private SpinKitView loadingView;
    private InterstitialAd mInterstitialAd;
    private AdView mBannerAd;
    LinearLayout container;
    /**
     * Click countdown that decides when the interstitial may be shown. It starts at 1 so the first
     * click can show one.
     */
    private int clickCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        AppLovinSdk.initializeSdk(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inter_id));
        // Loaded up front so it may be ready by the first click.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        loadingView = findViewById(R.id.spin_kit);
        startButton = findViewById(R.id.btn_start);
        rateButton = findViewById(R.id.btn_rate_us);
        shareButton = findViewById(R.id.btn_share_app);
        contactButton = findViewById(R.id.btn_contact_us);
        container = findViewById(R.id.container_main);
        loadingView.setVisibility(View.VISIBLE);
        mBannerAd = findViewById(R.id.adView);
        MobileAds.initialize(SplashScreen.this,getResources().getString(R.string.banner_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // After 2000 ms on this thread's looper, the spinner is hidden and the menu container is
        // shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }
        }, 2000);


        startButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The share text carries the Play Store page address built from this app's package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private void contactUs() {
        startActivity(new Intent(SplashScreen.this, pleaseContact.class));
    }

    //handle button activities
    public void handleButton(int id) {
        // Ids not listed fall through with no action.
        switch (id) {
            case R.id.btn_start:
                Log.d("TAG", "========= fucking validate this btn_start ======== ");
                startActivity(new Intent(SplashScreen.this, FirstActivity.class));
                break;
            case R.id.btn_rate_us:
                rateApp();
                break;
            case R.id.btn_contact_us:
                contactUs();
                break;
            case R.id.btn_share_app:
                shareApp();
                break;
        }
    }




    public void rateApp() {
        Log.d("TAG", "clicked here " + getPackageName());
        // The market scheme is tried first. If no app can open it, the same details page opens as
        // a web address instead.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

    @Override
    public void onClick(View view) {

        // Trace: at 1 with the ad loaded, the ad shows and the counter becomes 3. The next two
        // clicks count down from 3 to 2 and from 2 to 1, acting at once, and the click after that
        // may show the ad again. When the ad is not loaded the counter stays at 1, so every click
        // retries.
        if (clickCount == 1) {
            if (mInterstitialAd.isLoaded()) {
                Log.d("TAG", "=======OnLoad admob======");
                mInterstitialAd.show();
                clickCount = 3;

                // The listener loads a fresh ad on close and only then runs the clicked button's
                // action, so that action waits behind the ad.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        handleButton(view.getId());
                    }
                });
            }
            else{
                Log.d("TAG", "=======NotLoad admob======");
                handleButton(view.getId());
            }

        } else {
            clickCount--;
            handleButton(view.getId());

        }

    }
}
