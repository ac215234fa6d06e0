/*
 * Passes the caller's Intent through unchanged as the launch intent, and wraps the returned result
 * code and data Intent in an ActivityResult.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

import kotlin.jvm.internal.Intrinsics;

public final class IntentContract extends ResultContract {
    public IntentContract() {
    }

    @Override
    public final Intent createIntent(Context componentActivity, Object obj) {
        // The input must already be an Intent, or this cast throws ClassCastException.
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
