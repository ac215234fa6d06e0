package app.interest;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.material.chip.Chip;

/**
 * Sets the loaded Drawable as the chip icon. Clearing the load leaves the current icon in
 * place.
 */
public final class ChipIconTarget extends CustomTarget<Drawable> {
    public final Chip chip;

    public ChipIconTarget(Chip chip2) {
        this.chip = chip2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        this.chip.setChipIcon(drawable);
    }
}
