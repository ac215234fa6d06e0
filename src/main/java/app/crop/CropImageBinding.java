/*
 * Holds two crop image views and exposes the first as the root view, while the second is only
 * stored as a field here.
 */
package app.crop;

import android.view.View;

import com.canhub.cropper.CropImageView;

import binding.RootViewProvider;

public final class CropImageBinding implements RootViewProvider {
    public final CropImageView cropImageView;
    public final CropImageView secondaryCropImageView;

    public CropImageBinding(CropImageView cropImageView, CropImageView secondaryCropImageView) {
        this.cropImageView = cropImageView;
        this.secondaryCropImageView = secondaryCropImageView;
    }

    @Override
    public View getRoot() {
        return cropImageView;
    }
}
