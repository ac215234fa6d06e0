/*
 * Runs once a DefaultSurfaceProcessor surface is no longer needed. It detaches the frame listener,
 * releases the texture and the surface, lowers the processor's counter k, and then calls
 * processor.a().
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements androidx.core.util.a_2 {
    public final DefaultSurfaceProcessor processor;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public SurfaceReleaser(DefaultSurfaceProcessor processor, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object result) {
        processor.getClass();
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // Each call to accept lowers k by one, so a second call lowers it again; a() runs after
        // the decrement and so sees the new value.
        processor.k--;
        processor.a();
    }
}
