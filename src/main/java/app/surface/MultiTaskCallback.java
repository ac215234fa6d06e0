/*
 * Lets one object serve as any of several framework callbacks by holding three untyped captured
 * objects and an int tag. Each callback method casts owner, extra and payload to the types its own
 * role needs, and most of them just forward these to a single static helper. The constructor
 * arguments must therefore match the method that will actually be called, or a ClassCastException
 * follows. The tag is read only where one method serves two roles.
 */
package app.surface;

import android.app.Activity;
import android.util.Size;
import android.widget.LinearLayout;

import androidx.appcompat.app.x0_2;
import androidx.camera.camera2.internal.u_2;
import androidx.camera.core.e1_2;
import androidx.camera.core.f1_2;
import androidx.camera.core.w_2;
import androidx.camera.view.PreviewView;

import com.applovin.exoplayer2.h.ad;
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AdmobNativeHelper;
import app.ads.AdmobMediationNativeHelper;
import cameraimpl.BoundCamera;
import cameraimpl.BoundCameraInfo;
import listeners.AdCallback;
import previewimpl.CaptureResultCallback;
import previewimpl.PreviewImplementation;
import previewimpl.SurfacePreviewImplementation;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import cameraimpl.ObserverEntry;

/**
 * Shared callback; {@code tag} selects which of the captured objects' roles applies.
 */
public final class MultiTaskCallback implements androidx.concurrent.futures.k_2, e1_2, com.applovin.exoplayer2.l.p_2.a_2, SynchronizationGuard.CriticalSection, Continuation, NativeAd.OnNativeAdLoadedListener {
    /**
     * Read only by onNativeAdLoaded, where 7 picks the mediation helper and any other value picks
     * the plain helper, and by r, where 0 picks renderer setup and any other value picks the
     * capture-result wait.
     */
    public final int tag;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    public MultiTaskCallback(Object owner, Object extra, Object payload, int tag) {
        this.tag = tag;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Owner is the view holder, extra is the bound camera, and payload is the surface request
     * whose size becomes the factory's resolution; the preview is refreshed only after every
     * factory field has been written.
     */
    @Override
    public final void a(androidx.camera.core.k_2 info) {
        androidx.camera.view.c_2 holder = (androidx.camera.view.c_2) owner;
        BoundCamera camera = (BoundCamera) extra;
        f1_2 surfaceRequest = (f1_2) payload;
        // Throws a NullPointerException at once if the holder is null, before anything is logged.
        holder.getClass();
        androidx.camera.core.impl.utils.q_2.m("PreviewView", "Preview transformation info updated. " + info);
        Integer lensFacing = camera.getCameraInfo().getLensFacing();
        boolean cameraNotSwappedToFront;
        // The flag is true when the lens facing is unknown or equals 0, and false for any other
        // value; for example, a lens facing of 1 gives false.
        if (lensFacing == null) {
            androidx.camera.core.impl.utils.q_2.O("PreviewView", "The lens facing is null, probably an external.");
            cameraNotSwappedToFront = true;
        } else {
            cameraNotSwappedToFront = lensFacing.intValue() == 0;
        }

        PreviewView previewView = holder.a;
        androidx.camera.view.b_2 previewViewMeteringPointFactory = previewView.e;
        Size resolution = surfaceRequest.b;
        previewViewMeteringPointFactory.getClass();
        androidx.camera.core.impl.utils.q_2.m("PreviewTransform", "Transformation info set: " + info + " " + resolution + " " + cameraNotSwappedToFront);
        // All of these fields come from the same info object and request, so the refresh at the
        // end reads one consistent set.
        previewViewMeteringPointFactory.b = info.a;
        previewViewMeteringPointFactory.c = info.b;
        int targetRotation = info.c;
        previewViewMeteringPointFactory.e = targetRotation;
        previewViewMeteringPointFactory.a = resolution;
        previewViewMeteringPointFactory.f = cameraNotSwappedToFront;
        previewViewMeteringPointFactory.g = info.d;
        previewViewMeteringPointFactory.d = info.e;
        // Rotation -1 always sets f to true. Any other rotation sets f to true only when the
        // current implementation is a SurfacePreviewImplementation, so rotation 90 with no
        // implementation yet gives false.
        if (targetRotation != -1) {
            PreviewImplementation old = previewView.d;
            if (old != null && old instanceof SurfacePreviewImplementation) {
                previewView.f = true;
            } else {
                previewView.f = false;
            }
        } else {
            previewView.f = true;
        }
        previewView.a();
    }

    /**
     * Undoes an observer's attachment in three steps: it clears the observer as the active
     * stream-state observer, cancels its pending future, and removes its entry from the camera's
     * observer map.
     */
    public final void detachPreview() {
        androidx.camera.view.c_2 holder = (androidx.camera.view.c_2) owner;
        androidx.camera.view.a_2 usable = (androidx.camera.view.a_2) extra;
        BoundCamera camera = (BoundCamera) payload;
        PreviewView previewView = holder.a;
        PreviewView.StreamState state;
        AtomicReference stateRef = previewView.h;
        // Clears the active observer only if it is still this one.
        while (true) {
            // The loop ends with IDLE when the swap succeeds, or with null as soon as the
            // reference holds some other observer.
            if (stateRef.compareAndSet(usable, null)) {
                state = PreviewView.StreamState.IDLE;
                break;
            } else if (stateRef.get() != usable) {
                state = null;
                break;
            }
        }

        // A state change is reported only when this observer was still the active one.
        if (state != null) {
            usable.a(state);
        }

        Future future = usable.e;
        if (future != null) {
            // Passing false lets a running task finish instead of interrupting it. The field is
            // cleared so that a later detach does not cancel the same future again.
            future.cancel(false);
            usable.e = null;
        }

        androidx.appcompat.app.g_2 camInfo = camera.getStateObservable();
        // The entry is removed and marked inactive under the map's own lock, before the follow-up
        // job is queued.
        synchronized ((Map) camInfo.e) {
            ObserverEntry streamInfoWithSource = (ObserverEntry) ((Map) camInfo.e).remove(usable);
            // A null result means the observer was never registered or was already removed, and
            // then nothing is queued.
            if (streamInfoWithSource != null) {
                streamInfoWithSource.active.set(false);
                com.bumptech.glide.c_2.R().execute(new x0_2(camInfo, streamInfoWithSource, 22));
            }
            return;
        }
    }

    /**
     * Runs as the guard's critical section and returns whatever DefaultScheduler.b returns for
     * this scheduler, context and event.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) owner, (TransportContext) extra, (EventInternal) payload);
    }

    @Override
    public final void invoke(Object subject) {
        com.applovin.exoplayer2.a.a_2.N((com.applovin.exoplayer2.a.b_2.a_2) owner, (ad) extra,
                (com.applovin.exoplayer2.j.h_2) payload, (com.applovin.exoplayer2.a.b_2) subject);
    }

    /**
     * Both branches do the same steps on different helper classes: store the ad on the helper,
     * inflate and fill the layout, then hand the wrapping container to the callback.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (tag) {
            case 7:
                AdmobMediationNativeHelper helper = (AdmobMediationNativeHelper) owner;
                Activity activity = (Activity) extra;
                AdCallback adCallback = (AdCallback) payload;
                helper.nativeAd = nativeAd;
                LinearLayout container = new LinearLayout(activity);
                // Inflating with attachToRoot false gives the view the container's layout params,
                // but the view is attached only by the addView call below.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, container, false);
                AdmobMediationNativeHelper.populateAdView(nativeAd, adView);
                container.addView(adView);
                // With a null callback the ad is still stored and laid out, but no one receives
                // the container.
                if (adCallback != null) {
                    adCallback.onAdLoaded(container);
                }
                break;
            default:
                AdmobNativeHelper mainHelper = (AdmobNativeHelper) owner;
                Activity mainActivity = (Activity) extra;
                AdCallback mainAdCallback = (AdCallback) payload;
                mainHelper.nativeAd = nativeAd;
                LinearLayout mainContainer = new LinearLayout(mainActivity);
                NativeAdView mainAdView = (NativeAdView) mainActivity.getLayoutInflater().inflate(R.layout.ad_admob_native_rectangle, mainContainer, false);
                AdmobNativeHelper.populateAdView(nativeAd, mainAdView);
                mainContainer.addView(mainAdView);
                if (mainAdCallback != null) {
                    mainAdCallback.onAdLoaded(mainContainer);
                }
        }
    }

    @Override
    public final String r(androidx.concurrent.futures.j_2 completer){
        switch (tag) {
            case 0:
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) owner;
                w_2 glRendererInput = (w_2) extra;
                RendererOptions surfaceOutputSize = (RendererOptions) payload;
                processor.getClass();
                // The completer goes into the setup job, and the method returns its label right
                // away without waiting for the setup to run.
                processor.b(new u_2(processor, glRendererInput, surfaceOutputSize, completer, 5), new androidx.camera.camera2.internal.g_2(2));
                return "Init GlRenderer";
            default:
                androidx.camera.view.a_2 usable = (androidx.camera.view.a_2) owner;
                BoundCameraInfo camera = (BoundCameraInfo) extra;
                List futures = (List) payload;
                usable.getClass();
                // The callback is added to the shared list before it is registered, so the list
                // already holds it by the time the camera can call it.
                CaptureResultCallback callback = new CaptureResultCallback(completer, camera);
                futures.add(callback);
                camera.addCaptureCallback(com.bumptech.glide.c_2.q(), callback);
                return "waitForCaptureResult";
        }
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) owner, (Task) extra, (Task) payload, task);
    }
}
