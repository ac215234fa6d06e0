/*
 * Four untyped fields back three unrelated callbacks, and each callback casts c, d, e and f to its
 * own types, so an instance works only for the interface whose arguments it was built with. The
 * fragment callback cancels a view animation, the futures callback registers a capture-session
 * completer under the session lock, and the Task continuation forwards to the config fetch
 * handler.
 */
package androidx.camera.camera2.internal;

import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.List;

import sessioncompat.SessionCompatHolder;
import sessionoutput.SessionOutputConfig;

public final class g2_2 implements androidx.concurrent.futures.k_2, androidx.core.os.e_2, Continuation {
    /**
     * These fields are read only through casts, so a value of the wrong type fails with
     * ClassCastException inside the method that is called.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public g2_2(Object first, Object second, Object third, Object fourth) {
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
    }

    @Override
    public final void d() {
        View view = (View) this.c;
        androidx.fragment.app.n1_2 controller = (androidx.fragment.app.i_2) this.d;
        androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.d_2) this.e;
        androidx.fragment.app.l1_2 operation = (androidx.fragment.app.l1_2) this.f;
        kotlin.coroutines.d_2.g(controller, "this$0");
        kotlin.coroutines.d_2.g(animationInfo, "$animationInfo");
        kotlin.coroutines.d_2.g(operation, "$operation");
        view.clearAnimation();
        controller.a.endViewTransition(view);
        animationInfo.a();
        // The message is built only when r0_2.I(2) returns true, so the concatenation is skipped
        // otherwise.
        if (androidx.fragment.app.r0_2.I(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public final String r(androidx.concurrent.futures.j_2 completer) throws CameraAccessExceptionCompat,
            DeferrableSurface.SurfaceClosedException {
        i2_2 session = (i2_2) this.c;
        List surfaces = (List) this.d;
        SessionCompatHolder compatHolder = (SessionCompatHolder) this.e;
        SessionOutputConfig outputConfig = (SessionOutputConfig) this.f;
        // The surface step, the completer check and the assignment all happen under session.a, so
        // two openers cannot both pass the null check.
        synchronized (session.a) {
            session.o(surfaces);
            // Precondition: i is still null, so a second call on the same session fails here
            // instead of replacing the first completer.
            androidx.camera.core.e_2.n(session.i == null, "The openCaptureSessionCompleter can only set once!");
            session.i = completer;
            ((androidx.appcompat.app.g_2) compatHolder.impl).r(outputConfig);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.a((ConfigFetchHandler) this.c, (Task) this.d, (Task) this.e, (Date) this.f, task);
    }
}
