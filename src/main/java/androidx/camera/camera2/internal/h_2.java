/*
 * A Runnable that collects many unrelated deferred actions. The id given at construction picks a
 * switch branch, and the three object fields are cast to whatever that branch expects. The
 * branches cover camera callback registration, session surface callbacks, observer swaps, surface
 * processing, preview surface requests, emoji font loading, fragment animation cleanup, media
 * player event forwarding and a config listener. Ids 2 and 12 have no case and fall to the default
 * branch.
 */
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.ProcessingException;

import cameraimpl.SessionCaptureCallback;
import cameraimpl.StateObserver;
import emojiload.LoaderCallback;
import fontloading.FontLoader;
import fontprovider.FontProviderHelper;
import app.ads4.AdListenerHolder;
import preview.SurfaceCallbackState;
import preview.SurfaceViewPreview;
import sessioncompat.CallbackHolder;
import sessioncompat.SessionCallbacks;
import surface.GlSurfaceProcessor;
import app.surface.MultiTaskCallback;
import surface.ProcessedOutput;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class h_2 implements Runnable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public h_2(Object first, Object second, Object third, int id) {
        this.c = id;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
                o_2 cameraControl = (o_2) this.d;
                Executor executor = (Executor) this.e;
                SessionCaptureCallback captureCallback = (SessionCaptureCallback) this.f;
                // The callback goes into the set and its executor into the map under the same key,
                // so the registry keeps each callback together with the executor it was registered
                // with.
                m_2 callbackRegistry = cameraControl.y;
                ((Set) callbackRegistry.b).add(captureCallback);
                ((Map) callbackRegistry.c).put(captureCallback, executor);
                return;
            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.d;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.e;
                Surface surface = (Surface) this.f;
                SessionCallbacks.onSurfacePrepared(callbackHolder.callback, cameraCaptureSession, surface);
                return;
            case 3:
                androidx.appcompat.app.g_2 observerHolder = (androidx.appcompat.app.g_2) this.d;
                StateObserver previousObserver = (StateObserver) this.e;
                StateObserver newObserver = (StateObserver) this.f;
                // A null previous observer means nothing needs detaching, and the new observer is
                // attached either way.
                if (previousObserver != null) {
                    ((androidx.lifecycle.j0) observerHolder.d).i(previousObserver);
                }
                ((androidx.lifecycle.j0) observerHolder.d).f(newObserver);
                return;
            case 4:
                GlSurfaceProcessor surfaceProcessor = (GlSurfaceProcessor) this.d;
                Runnable releasedAction = (Runnable) this.e;
                Runnable activeAction = (Runnable) this.f;
                // The released flag picks which of the two actions runs, and exactly one of them
                // runs.
                if (surfaceProcessor.released) {
                    releasedAction.run();
                    return;
                } else {
                    activeAction.run();
                    return;
                }
            case 5:
                androidx.appcompat.app.h_2 processor = (androidx.appcompat.app.h_2) this.d;
                androidx.concurrent.futures.j_2 completer = (androidx.concurrent.futures.j_2) this.f;
                processor.getClass();
                try {
                    if (false) {
                        throw (ProcessingException) null;
                    }
                    android.support.v4.media.a_2.y(processor.e);
                } catch (ProcessingException e) {
                    ((androidx.core.util.a_2) processor.f).accept(e);
                    // A processing failure goes both to processor.f and to the completer, which
                    // fails its future.
                    completer.b(e);
                    return;
                }
                throw null;
            case 6:
                ((AdListenerHolder) this.d).linkConsumer((ProcessedOutput) this.e, (Map.Entry) this.f);
                return;
            case 7:
                SurfaceViewPreview preview = (SurfaceViewPreview) this.d;
                androidx.camera.core.f1_2 surfaceRequest = (androidx.camera.core.f1_2) this.e;
                MultiTaskCallback multiTaskCallback = (MultiTaskCallback) this.f;
                SurfaceCallbackState callbackState = preview.surfaceCallback;
                // Any earlier pending request is cancelled first, so only this newest request can
                // be completed.
                callbackState.cancelPreviousRequest();
                // A set skip flag drops this one request: the flag resets, the request is marked
                // through c(), g receives null, and the next request is handled normally.
                if (callbackState.skipNextRequest) {
                    callbackState.skipNextRequest = false;
                    surfaceRequest.c();
                    surfaceRequest.g.a(null);
                    return;
                }
                // The request, listener and size are stored and surfaceProvided is reset, so
                // tryToComplete works from this request's state and not the previous one.
                callbackState.surfaceRequest = surfaceRequest;
                callbackState.surfaceListener = multiTaskCallback;
                Size resolution = surfaceRequest.b;
                callbackState.targetSize = resolution;
                callbackState.surfaceProvided = false;
                // If the request cannot complete yet, the holder is resized to the requested
                // resolution, for example 1920x1080, and completion waits as the log says.
                if (!callbackState.tryToComplete()) {
                    androidx.camera.core.impl.utils.q_2.m("SurfaceViewImpl", "Wait for new Surface creation.");
                    callbackState.owner.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    return;
                }
                return;
            case 8:
                FontLoader fontLoader = (FontLoader) this.d;
                LoaderCallback loaderCallback = (LoaderCallback) this.e;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.f;
                fontLoader.getClass();
                try {
                    androidx.emoji2.text.h_2 fontConfig = FontProviderHelper.findProvider(fontLoader.context);
                    if (fontConfig != null) {
                        androidx.emoji2.text.t_2 metadataLoader = (androidx.emoji2.text.t_2) fontConfig.a;
                        // The executor is set while metadataLoader.f is held, before the load call
                        // on the next line.
                        synchronized (metadataLoader.f) {
                            metadataLoader.h = threadPoolExecutor;
                        }
                        fontConfig.a.a(new androidx.emoji2.text.n_2(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    // A missing provider is thrown into the same catch, so it is reported the same
                    // way as any loading error: through onFailed, followed by shutting down the
                    // pool.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    loaderCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 9:
                List list = (List) this.d;
                androidx.fragment.app.l1_2 operation = (androidx.fragment.app.l1_2) this.e;
                androidx.fragment.app.i_2 controller = (androidx.fragment.app.i_2) this.f;
                kotlin.coroutines.d_2.g(list, "$awaitingContainerChanges");
                kotlin.coroutines.d_2.g(operation, "$operation");
                kotlin.coroutines.d_2.g(controller, "this$0");
                // Only an operation still waiting for its container change is removed and passed
                // to i_2.m. Otherwise nothing happens, so running this again has no effect.
                if (list.contains(operation)) {
                    list.remove(operation);
                    androidx.fragment.app.i_2.m(operation);
                    return;
                }
                return;
            case 10:
                androidx.fragment.app.g1_2 transitionImpl = (androidx.fragment.app.g1_2) this.d;
                View view = (View) this.e;
                Rect rect = (Rect) this.f;
                kotlin.coroutines.d_2.g(transitionImpl, "$impl");
                kotlin.coroutines.d_2.g(rect, "$lastInEpicenterRect");
                androidx.fragment.app.g1_2.g(view, rect);
                return;
            case 11:
                androidx.fragment.app.n1_2 effectsController = (androidx.fragment.app.i_2) this.d;
                View animatedView = (View) this.e;
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.d_2) this.f;
                kotlin.coroutines.d_2.g(effectsController, "this$0");
                kotlin.coroutines.d_2.g(animationInfo, "$animationInfo");
                // This matches the cancel path in g2_2 but does not clear the animation or log: it
                // only ends the view transition and notifies the animation info.
                effectsController.a.endViewTransition(animatedView);
                animationInfo.a();
                return;
            case 13:
                // Cases 13 to 16 only pass the three fields to a static method of the matching
                // listener class.
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) this.d,
                        (com.applovin.exoplayer2.v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f);
                return;
            case 14:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.d,
                        (com.applovin.exoplayer2.d.g_2) this.e, (Exception) this.f);
                return;
            case 15:
                com.applovin.exoplayer2.h.q_2.a_2.c((com.applovin.exoplayer2.h.q_2.a_2) this.d,
                        (com.applovin.exoplayer2.h.q_2) this.e, (com.applovin.exoplayer2.h.m_2) this.f);
                return;
            case 16:
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) this.d,
                        (com.applovin.exoplayer2.v_2) this.e, (com.applovin.exoplayer2.c.h_2) this.f);
                return;
            default:
                // The default branch also catches every id not listed above and forwards to the
                // config parameter handler.
                ConfigGetParameterHandler.a((BiConsumer) this.d, (String) this.e, (ConfigContainer) this.f);
                return;
        }
    }
}
