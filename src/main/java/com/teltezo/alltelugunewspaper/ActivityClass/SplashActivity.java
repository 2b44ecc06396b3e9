package com.teltezo.alltelugunewspaper.ActivityClass;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a dot animation while an interstitial ad loads. Closing the ad, failing to load it, or
 * leaving the app all end here: the first of them finishes this screen and opens MainActivity with
 * "dir" set to "0". Pressing back first ends the app without it.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getSupportActionBar().hide();

        // Runs 40 steps of 100 ms, about 4 s in all, with counter going from 0 to 3900. The dots
        // grow by one each second: "." below 1000, ".." below 2000, and so on. setText posts to
        // the UI thread because views may only change there.
        Thread t = new Thread() {
            public void run() {
                try {
                    int counter = 0;
                    while (counter < 4000) {
                        sleep(100);
                        if (counter < 1000) {
                            setText(".");
                        } else if (counter >= 1000 && counter < 2000) {
                            setText("..");
                        } else if (counter >= 2000 && counter < 3000) {
                            setText("...");
                        } else if (counter >= 3000) {
                            setText("....");
                        }
                        counter += 100;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Leaving the app through the ad has already opened MainActivity
                if (isFinishing()) return;

                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);

            }

            // When the ad fails to load, the app moves on without it instead of waiting, unless
            // the user has already left this screen.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if (isFinishing()) return;

                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            // Once the ad has loaded, it is shown only after a TIMER_LENGTH countdown ends, not at
            // once, and not at all if the user has already left this screen.
            @Override
            public void onAdLoaded() {
                if (isFinishing()) return;

                startLoading();
            }
        });

    }

    private void setText(final CharSequence charSequence) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView textView = findViewById(R.id.loading_text);

                textView.setText(charSequence);

            }
        });
    }


    /**
     * Used both as the countdown length and as the tick interval.
     */
    private static final long TIMER_LENGTH = 500;

    private InterstitialAd interstitial;


    // Variables for CountDownTimer state detection
    private boolean mIsInProgress;
    private long mTimerMilliseconds;
    private CountDownTimer mCountDownTimer;

    /**
     * Cancelling here leaves mIsInProgress true. onResume then restarts the countdown from the
     * time onTick last recorded.
     */
    @Override
    public void onPause() {
        // The timer only exists once the ad has loaded
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
         super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // If the CountDownTimer was running, restart it
        if (mIsInProgress) {
            loadAgain(mTimerMilliseconds);
        }

    }

    /**
     * Any earlier countdown is cancelled first, so two timers never run at once and cannot both
     * reach showInterstitial.
     */
    private void createTimer(long milliseconds) {
        // Create the new CountDownTimer
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mCountDownTimer = new CountDownTimer(milliseconds, TIMER_LENGTH) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mIsInProgress = false;

                showInterstitial();
            }
        };
    }

    private void loadAgain(long milliseconds) {
        // Set markers to indicate the CountDownTimer is started
        mIsInProgress = true;
        mTimerMilliseconds = milliseconds;

        createTimer(milliseconds);

        // Start the countdown

        mCountDownTimer.start();

    }
    private void startLoading() {


        if (!interstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()

                    .build();
            interstitial.loadAd(adRequest);


        }
        loadAgain(TIMER_LENGTH);
    }


    /**
     * If the ad is not ready yet, another load is requested and a new 500 ms countdown runs. This
     * repeats until the ad is loaded.
     */
    private void showInterstitial() {

        if (interstitial != null && interstitial.isLoaded()) {

            interstitial.show();
        } else {
            startLoading();
        }
    }

}
