/*
 * Holds one untyped object and two ints and serves three callback roles, casting the object to
 * whatever each role needs. For snapshots, it wraps the two ints and the caller's completer in a
 * PendingSnapshot and posts that to the DefaultSurfaceProcessor.
 */
package app.surface;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.x0_2;
import androidx.core.view.m2_2;
import androidx.core.view.z_2;

import com.google.android.material.search.SearchView;

public final class SnapshotHandler implements androidx.concurrent.futures.k_2, com.applovin.exoplayer2.l.p_2.a_2, z_2 {
    public final Object processor;
    public final int jpegQuality;
    public final int rotationDegrees;

    public SnapshotHandler(int jpegQuality, int rotationDegrees, Object processor) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Forwards the object, both ints and the event, in that order, to a single static handler.
     */
    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object event) {
        com.applovin.exoplayer2.a.a_2.y((com.applovin.exoplayer2.a.b_2.a_2) this.processor, this.jpegQuality, this.rotationDegrees, (com.applovin.exoplayer2.a.b_2) event);
    }

    /**
     * In this role the object must be margin layout params, and the two ints are passed on
     * unchanged together with the view and the insets.
     */
    @Override // androidx.core.view.z_2
    public final m2_2 onApplyWindowInsets(View view, m2_2 insets) {
        return SearchView.j((ViewGroup.MarginLayoutParams) this.processor, this.jpegQuality, this.rotationDegrees, view, insets);
    }

    /**
     * Posts the snapshot job to the processor together with a second task that also holds the
     * completer, then returns a debug label at once without waiting.
     */
    @Override // androidx.concurrent.futures.k_2
    public final String r(androidx.concurrent.futures.j_2 completer) {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.processor;
        processor.getClass();
        PendingSnapshot pendingSnapshot = new PendingSnapshot(this.jpegQuality, this.rotationDegrees, completer);
        processor.b(new x0_2(processor, pendingSnapshot, 26), new androidx.camera.camera2.internal.l_2(completer, 12));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
