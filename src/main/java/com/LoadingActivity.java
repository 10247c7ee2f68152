/*
 * Shows a full-screen loading screen that plays an animation once, loads a native ad into a
 * container and schedules a delayed task six seconds later. Listener classes handle the close
 * button and the end of the animation. On creation the screen compares the current time with a
 * stored timestamp, stores the new time, and uses the result to choose between a randomly numbered
 * result text and a default one. The static accessors let those listeners reach the result views
 * and the handler.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Random;

import net.talrolor.AdLoader;
import net.talrolor.AdRequest;
import net.talrolor.AdRequestBuilder;
import net.talrolor.NativeAdViewBinder;
import net.talrolor.R;
import net.talrolor.LoadingCloseClickListener;
import net.talrolor.LoadingAnimationListener;
import net.talrolor.LoadingDelayedTask;
import net.talrolor.LoadingAdListener;
import net.talrolor.LoadingAdUnits;
import net.talrolor.LoadingPreferences;

public class LoadingActivity extends Activity {
    // Constants
    private static final int RANDOM_MIN = 300;
    private static final int RANDOM_MAX = 500;
    /**
     * Delay in milliseconds before LoadingDelayedTask runs.
     */
    private static final int AD_TIMEOUT = 6000;
    /**
     * Ten minutes in milliseconds.
     */
    private static final long AD_SHOW_THRESHOLD = 10 * 60 * 1000;

    // UI Components
    private LottieAnimationView animationView;
    private RelativeLayout adContainer;
    private RelativeLayout resultLayout;
    private TextView resultTitle;
    private TextView resultMessage;
    private TextView progressText;
    private ImageView closeButton;

    // State
    public long startTime;
    private boolean shouldShowAd;
    private Random randomGenerator = new Random();
    private Handler uiHandler = new Handler();
    private int resultCount;

    public static TextView getResultTitle(LoadingActivity activity) {
        return activity.resultTitle;
    }

    public static RelativeLayout getResultLayout(LoadingActivity activity) {
        return activity.resultLayout;
    }

    public static Handler getUiHandler(LoadingActivity activity) {
        return activity.uiHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_loading);

        // True when more than ten minutes have passed since the stored time
        shouldShowAd = (System.currentTimeMillis() - LoadingPreferences.getInstance().getLastTime()) > AD_SHOW_THRESHOLD;
        // The time is stored right after it is read, so opening the screen again within ten
        // minutes shows the default text.
        LoadingPreferences.getInstance().markTime();

        // Views must be looked up first, because the listeners, the text and the ad request all
        // use them.
        initViews();
        setupListeners();
        updateText();
        loadAd();
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.close);
        animationView = (LottieAnimationView) findViewById(R.id.animation);
        animationView.setAnimation("lk_bo.json");
        // Plays once, so the animator listener sees a single end.
        animationView.loop(false);
        animationView.setImageAssetsFolder("lk_bo");
        resultTitle = (TextView) findViewById(R.id.result_title);
        resultTitle.setVisibility(View.GONE);

        resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        resultMessage = (TextView) findViewById(R.id.result_message);
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        // Both result views start hidden.
        resultLayout.setVisibility(View.GONE);
    }

    private void setupListeners() {
        closeButton.setOnClickListener(new LoadingCloseClickListener(this));

        animationView.addAnimatorListener(new LoadingAnimationListener(this));
        animationView.playAnimation();

        // Runs after AD_TIMEOUT unless the activity is destroyed first.
        uiHandler.postDelayed(new LoadingDelayedTask(this), AD_TIMEOUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed task.
        uiHandler.removeCallbacksAndMessages(null);
    }

    private void updateText() {
        if (shouldShowAd) {
            // Example: nextInt(200) returns 57, giving 357 and the text prefix + " 357" + suffix,
            // with no space before the suffix.
            resultCount = randomGenerator.nextInt(RANDOM_MAX - RANDOM_MIN) + RANDOM_MIN;
            String resultText = getString(R.string.result_prefix) + " " + resultCount + getString(R.string.result_suffix);
            resultTitle.setText(resultText);
            resultMessage.setText(resultText);
        } else {
            resultTitle.setText(getString(R.string.result_default));
            resultMessage.setText(getString(R.string.result_default));
        }
    }

    private void loadAd() {
        AdLoader.getInstance(this)
                .load(this, createAdRequest(LoadingAdUnits.NATIVE_AD), new LoadingAdListener(this));
    }

    /**
     * Builds a 300 by 250 request into adContainer, so initViews must already have run.
     */
    AdRequest createAdRequest(String adUnitId) {
        return new AdRequestBuilder(this, adUnitId)
                .setSize(300, 250)
                .setContainer(adContainer)
                .setViewBinder(new NativeAdViewBinder(this)
                        .layoutId(R.layout.ad_native_loading)
                        .titleId(R.id.ad_title)
                        .textId(R.id.ad_text)
                        .iconId(R.id.ad_icon)
                        .mediaId(R.id.ad_media)
                        .adChoicesId(R.id.ad_choices)
                        .callToActionId(R.id.ad_call_to_action)
                        .ratingId(R.id.ad_rating)
                        .sponsoredId(R.id.ad_sponsored)
                        .closeId(R.id.ad_close))
                .build();
    }
}
