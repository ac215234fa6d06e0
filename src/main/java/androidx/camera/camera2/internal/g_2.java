/*
 * A Runnable whose action is fixed by the id given at construction: ids 0 to 2 do nothing, 3 logs
 * through the AppLovin utility, and any other id runs the alarm scheduler receiver's a().
 */
package androidx.camera.camera2.internal;

import com.applovin.impl.sdk.utils.Utils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class g_2 implements Runnable {
    public final int c;

    public g_2(int id) {
        this.c = id;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 0:
            case 1:
            case 2:
                // Nothing to do for these ids.
                break;
            case 3:
                Utils.logJava8MethodReference();
                break;
            // Every id outside 0 to 3, including negative ones, ends up here.
            default:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
        }
    }
}
