/*
 * Builds one of three wrapper objects chosen by an integer kind. The unwrapped object is kept in
 * source, and the wrapper goes into the inherited field a.
 */
package app.ads3;

import androidx.lifecycle.i0_2;

import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.g_2;

import worktask.WorkTaskWrapper;

public final class ScarAdapterWrapper extends g_2 {
    public final int kind;
    public final Object source;

    public ScarAdapterWrapper(b_2 adapterSource, int kind) {
        super(adapterSource);
        this.kind = kind;
        switch (kind) {
            // Any kind other than 1 or 2, such as 0 or -3, lands here. It pairs a g_2 built with 1
            // with WorkTaskWrapper.
            default:
                androidx.work.g_2 defaultTask = new androidx.work.g_2(1);
                source = defaultTask;
                a = new WorkTaskWrapper(defaultTask);
                // Each branch returns, so no case falls through into the next one and overwrites
                // source or a.
                return;
            case 1:
                androidx.work.g_2 workTask = new androidx.work.g_2(2);
                source = workTask;
                a = new workdispatch.WorkDispatcherWrapper(workTask);
                return;
            case 2:
                i0_2 lifecycleObserver = new i0_2(3);
                source = lifecycleObserver;
                a = new observer.LifecycleObserverWrapper(lifecycleObserver);
                return;
        }
    }
}
