/*
 * Serves as the base for the app's contracts, fixing input and output to Object so subclasses cast
 * internally. The default getSynchronousResult checks the context and returns null, meaning there
 * is no immediate result.
 */
package app.contract;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract extends ActivityResultContract<Object, Object> {
    public abstract Intent createIntent(Context context, Object input);

    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
