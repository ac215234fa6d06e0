/*
 * Every open method checks and sets isOpened first, so whichever path fires first wins and any
 * later call returns. onCreate builds the binding by hand from the splash layout, sets the
 * readiness flags and, on a first run, posts firstTimeRunnable on a main-looper handler; onDestroy
 * clears every handler that exists, so no posted timer can open a screen after the splash is gone.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.f_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.application.appsrc.activity.LanguageActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.engine.TransLaunchFullAdsActivity;

import app.ui.binding.DialogLayoutBinding;
import engine.app.fcm.GCMPreferences;

/**
 * The launcher. It starts the engine's caching step (f_2.goForCaching()), then opens the language screen on
 * the first run and the dashboard, through TransLaunchFullAdsActivity, on every other run: when
 * the launch ad is ready or failed, or at the latest when the timeout runs.
 */
public class SplashActivity extends AppCompatActivity {
    public DialogLayoutBinding binding;
    public GCMPreferences preferences;
    public GCMPreferences gcmPreferences;
    public boolean isInitDone;
    public boolean isDelayOver;
    public boolean canOpenDashboard;
    public boolean readyToLaunch;
    public boolean fullAdLoaded;
    public boolean isFullAdsCacheFailed;
    private boolean isOpened;
    public Handler handler;
    public final Runnable timeoutRunnable = new SplashRunnable(this, 2);
    public Handler bannerHandler;
    public final Runnable bannerRunnable = new SplashRunnable(this, 1);
    public Handler fullAdHandler;
    public final Runnable fullAdRunnable = new SplashRunnable(this, 0);
    public Handler firstTimeHandler;
    public final Runnable firstTimeRunnable = this::openFirstTimeScreen;
    public Handler dashboardHandler;
    public final Runnable dashboardRunnable = this::openDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        setContentView(root);
        // Each view is cast to the type the binding expects, so the splash layout must use those
        // view classes at these ids.
        binding = new DialogLayoutBinding((ConstraintLayout) root, root.findViewById(R.id.header), root.findViewById(R.id.list),
                (LottieAnimationView) root.findViewById(R.id.animation), root.findViewById(R.id.content), (FrameLayout) root.findViewById(R.id.frame),
                (ConstraintLayout) root.findViewById(R.id.container), (MaterialToolbar) root.findViewById(R.id.toolbar),
                (ConstraintLayout) root.findViewById(R.id.footer), (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.subtitle));
        preferences = new GCMPreferences(this);
        // Both fields point at the same GCMPreferences object.
        gcmPreferences = preferences;
        new f_2(this, 0).goForCaching();
        // These three flags are set true together right after goForCaching returns; fullAdLoaded,
        // isFullAdsCacheFailed and isDelayOver are not set here and keep their false defaults.
        isInitDone = true;
        canOpenDashboard = true;
        readyToLaunch = true;
        if (preferences.isFirsttime()) {
            firstTimeHandler = new Handler(Looper.getMainLooper());
            // Example: if nothing else opens a screen within 6000 ms, the language screen opens
            // then; if another path opened one after 2 seconds, this run finds isOpened set and
            // returns.
            firstTimeHandler.postDelayed(firstTimeRunnable, 6000L);
        }
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops every pending callback of that handler; handlers
        // never created stay null and are skipped.
        for (Handler pending : new Handler[]{handler, bannerHandler, fullAdHandler, firstTimeHandler, dashboardHandler}) {
            if (pending != null) {
                pending.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    public void openDashboardThroughFullAd() {
        // Goes straight to the dashboard, even on a first run.
        openDashboard();
    }

    public void openDashboardThroughBannerLoaded() {
        // Routes by the first-run flag, as onCreate does.
        if (preferences.isFirsttime()) {
            openFirstTimeScreen();
        } else {
            openDashboard();
        }
    }

    public void openFirstLaunchScreen() {
        openFirstTimeScreen();
    }

    /** The first run chooses the language first; that screen then goes on to the dashboard. */
    public void openFirstTimeScreen() {
        if (isOpened) {
            return;
        }
        isOpened = true;
        startActivity(new Intent(this, LanguageActivity.class).putExtra("come_from", true));
        finish();
    }

    /** The dashboard, through the launch ad's screen, with the launch's deep link passed on. */
    public void openDashboard() {
        if (isOpened) {
            return;
        }
        isOpened = true;
        Intent intent = new Intent(this, TransLaunchFullAdsActivity.class).putExtra("full_ads_type", "Launch");
        // The deep link is forwarded only when click_type is present; click_value is copied as it
        // is, even if null.
        if (getIntent().getStringExtra("click_type") != null) {
            intent.putExtra("click_type", getIntent().getStringExtra("click_type"));
            intent.putExtra("click_value", getIntent().getStringExtra("click_value"));
        }
        startActivity(intent);
        finish();
    }
}
