package app.interest;

import android.graphics.drawable.Drawable;

import image.ImageTarget;

import com.google.android.material.chip.Chip;

/**
 * Sets the loaded Drawable as the chip icon. onStart leaves the current icon in place while
 * loading.
 */
public final class ChipIconAltTarget extends ImageTarget {
    public final Chip chip;

    public ChipIconAltTarget(Chip chip2) {
        this.chip = chip2;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Object obj) {
        Drawable drawable = (Drawable) obj;
        this.chip.setChipIcon(drawable);
    }
}
