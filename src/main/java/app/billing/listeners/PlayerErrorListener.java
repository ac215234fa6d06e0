/*
 * Links MediaPlayer failures to views on the billing screen, reading the activity's fields when
 * the error occurs rather than caching them.
 */
package app.billing.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import engine.app.inapp.BillingListActivityNew;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final BillingListActivityNew activity;

    public PlayerErrorListener(BillingListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer m
            , int what, int extra) {
        BillingListActivityNew owner = this.activity;

        // on playback failure hide the loading view and show the fallback image
        View loadingView = owner.loadingView;
        // Each view is null-checked on its own, so a missing loading view still lets the
        // placeholder appear.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ImageView placeholderImage = owner.placeholderImage;
        if (placeholderImage != null) {
            placeholderImage.setVisibility(View.VISIBLE);
        }

        // Returning false reports the error as unhandled, so MediaPlayer also calls its
        // OnCompletionListener.
        return false;

    }
}
