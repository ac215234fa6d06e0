/*
 * Picasso calls one of these two methods when a load ends. They flip visibility between the
 * placeholder and the image, so a failed load leaves only the placeholder on screen and hides any
 * image the view showed before.
 */
package app.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/** Shows a loaded image in place of its placeholder, or keeps the placeholder when loading fails. */
public final class ImageLoadCallback implements Callback {
    private final View placeholder;
    private final ImageView imageView;

    public ImageLoadCallback(View placeholder, ImageView imageView) {
        this.placeholder = placeholder;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        placeholder.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        placeholder.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }
}
