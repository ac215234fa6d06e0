package app.contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultContract {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * Null means no immediate result, so the caller launches the intent from createIntent.
     */
    public UpdateResultListener getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
