/*
 * Shows a camera preview through a TextureView. applySurfaceRequest replaces the container's child
 * with a new TextureView sized to the request's resolution. It calls c() on any earlier request,
 * listens on the new request's cancellation future, then tries setupSurfaceOutput. That step only
 * goes ahead once a SurfaceTexture and a request are both present. It then wraps the texture in a
 * Surface, builds a completer-backed future for it and marks the surface as provided. A pending
 * texture swap is deferred: onSurfaceReady sets a flag, and the next resetSurfaceTexture call
 * performs the swap.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.x0_2;
import androidx.camera.camera2.internal.n0_2;
import androidx.camera.camera2.internal.u_2;
import androidx.camera.core.f1_2;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.surface.MultiTaskCallback;

import executors.ContextExecutors;

public final class TextureViewSurfaceProvider extends PreviewSurfaceProvider {
    public TextureView textureView;
    /**
     * Set by onSurfaceReady and cleared only after resetSurfaceTexture has swapped in the pending
     * texture.
     */
    public boolean shouldResetTexture = false;
    public final AtomicReference surfaceReference = new AtomicReference<>();

    public SurfaceTexture surfaceTexture;
    /**
     * A texture waiting to be put back on the view, applied only while shouldResetTexture is set.
     */
    public SurfaceTexture pendingSurfaceTexture;
    public androidx.concurrent.futures.m_2 surfaceCompleter;

    public MultiTaskCallback callback;
    public f1_2 surfaceRequest;

    public TextureViewSurfaceProvider(PreviewView previewView, androidx.camera.view.b_2 previewTransform) {
        super(previewView, previewTransform);
    }

    @Override
    public final View getPreviewView() {
        return textureView;
    }

    @Override
    public final Bitmap getPreviewBitmap() {
        // Returns null before a view exists or while its texture is not yet available.
        if (textureView == null || !textureView.isAvailable()) {
            return null;
        }
        return textureView.getBitmap();
    }

    @Override
    public final void resetSurfaceTexture() {
        // Swaps only when the flag is set, a pending texture exists and the view is not already
        // using that texture; both fields are cleared afterwards, so the swap happens once.
        if (shouldResetTexture && pendingSurfaceTexture != null && textureView.getSurfaceTexture() != pendingSurfaceTexture) {
            textureView.setSurfaceTexture(pendingSurfaceTexture);
            pendingSurfaceTexture = null;
            shouldResetTexture = false;
        }
    }

    @Override
    public final void onSurfaceReady() {
        shouldResetTexture = true;
    }

    @Override
    public final void applySurfaceRequest(f1_2 surfaceRequest, MultiTaskCallback callback) {
        resolution = surfaceRequest.b;
        this.callback = callback;
        FrameLayout parent = container;
        Objects.requireNonNull(parent);
        // Throws NullPointerException if the container is missing or the request carried no
        // resolution.
        Objects.requireNonNull((Size) resolution);
        TextureView textureView = new TextureView(parent.getContext());
        this.textureView = textureView;
        // The layout size equals the buffer resolution, so a 1920x1080 request gives a 1920x1080
        // view.
        textureView.setLayoutParams(new FrameLayout.LayoutParams(((Size) resolution).getWidth(), ((Size) resolution).getHeight()));
        textureView.setSurfaceTextureListener(new StaticClickListener(this));
        // Clearing the container first leaves the new TextureView as its only child.
        parent.removeAllViews();
        parent.addView(textureView);
        f1_2 previousRequest = this.surfaceRequest;
        // c() is called on the earlier request only when one exists, before it is replaced.
        if (previousRequest != null) {
            previousRequest.c();
        }
        this.surfaceRequest = surfaceRequest;
        Executor executor = ContextExecutors.getExecutor(textureView.getContext());
        x0_2 listener = new x0_2(this, surfaceRequest, 29);
        ListenableFuture requestCancellationFuture = surfaceRequest.h.c;
        // The listener is attached only if the request exposes a cancellation future, and it runs
        // on the executor of the view's context.
        if (requestCancellationFuture != null) {
            requestCancellationFuture.addListener(listener, executor);
        }
        setupSurfaceOutput();
    }

    @Override
    public final ListenableFuture requestSurfaceFuture() {
        return com.bumptech.glide.e_2.d(new SurfaceFutureResolver(this));
    }

    public final void setupSurfaceOutput() {
        Size bufferSize = (Size) resolution;
        if (bufferSize != null) {
            SurfaceTexture surface = surfaceTexture;
            // Does nothing until both a SurfaceTexture and a request are set, so it must be called
            // again once the missing one arrives.
            if (surface != null && surfaceRequest != null) {
                // Sizes the texture's buffers to the requested resolution before the Surface is
                // wrapped around it.
                surface.setDefaultBufferSize(bufferSize.getWidth(), ((Size) resolution).getHeight());
                Surface surfaceTmp = new Surface(surfaceTexture);
                f1_2 surfaceRequestTmp = surfaceRequest;
                androidx.concurrent.futures.m_2 completer = com.bumptech.glide.e_2.d(new n0_2(this, surfaceTmp, 6));
                surfaceCompleter = completer;
                completer.addListener(new u_2(this, surfaceTmp, completer, surfaceRequestTmp, 6), ContextExecutors.getExecutor(textureView.getContext()));
                // Marks the surface as provided before notifying onSurfaceProvided, so that
                // callback already sees the flag set.
                surfaceProvided = true;
                onSurfaceProvided();
            }
        }
    }
}
