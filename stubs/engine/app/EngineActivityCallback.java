package engine.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.engine.ActivityResumeRunnable;

import engine.app.adshandler.AdsHolder;

/**
 * Stand-in for the ad engine's activity tracker (the maker's engine is not in the repo). It keeps
 * the activity in front and whether the app is in the foreground; tasks queued while the app was
 * in the background (a full ad's close) run when it comes back, and a resumed activity gets the
 * app-open step.
 */
public class EngineActivityCallback implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    public boolean isForeground;
    public boolean wasInBackground;
    public ArrayList<AdsHolder> pendingTasks;

    @Override
    public void onStart(LifecycleOwner owner) {
        isForeground = true;
        if (pendingTasks != null) {
            ArrayList<AdsHolder> tasks = pendingTasks;
            pendingTasks = null;
            for (AdsHolder task : tasks) {
                task.config.callback.onFullAdClosed();
            }
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        isForeground = false;
        wasInBackground = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /** Each resume posts the app-open step, which acts only on the first one after the background. */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        new Handler(Looper.getMainLooper()).post(new ActivityResumeRunnable(new WeakReference<>(this), new WeakReference<>(activity)));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
