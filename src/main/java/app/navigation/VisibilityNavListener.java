package app.navigation;

import android.util.Log;
import android.view.View;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import binding.EntryBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.activity.AIEntryActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityNavListener implements NavController.OnDestinationChangedListener {

    public final AIEntryActivity activity;

    public VisibilityNavListener(AIEntryActivity aIEntryActivity) {
        this.activity = aIEntryActivity;
    }

    /**
     * The bar is hidden on the four chat destinations and shown on every other one, so leaving a
     * chat brings it back.
     */
    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        int mode = AIEntryActivity.mode;
        AIEntryActivity aIEntryActivity = this.activity;
        Intrinsics.checkNotNullParameter(aIEntryActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Matching is by destination id only, so a new chat screen must be added as a branch here
        // or the bar stays visible on it.
        int destinationId = destination.getId();
        if (destinationId == R.id.ai_chat_navigation) {
            Log.d("TAG", "initObject: 11111");

            EntryBinding binding = aIEntryActivity.binding;
            // 8 is View.GONE, which also frees the bar's layout space. A null binding or bar skips
            // the update without error.
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(8);
        } else if (destinationId == R.id.ai_dynamic_chat) {
            Log.d("TAG", "initObject: 22222");
            EntryBinding binding2 = aIEntryActivity.binding;
            if (binding2 != null && binding2.navigationBar != null) binding2.navigationBar.setVisibility(8);
        } else if (destinationId == R.id.ai_nav_progress_chat) {
            Log.d("TAG", "initObject: 33333");
            EntryBinding binding3 = aIEntryActivity.binding;
            if (binding3 != null && binding3.navigationBar != null) binding3.navigationBar.setVisibility(8);
        } else if (destinationId == R.id.ai_chat_draft) {
            Log.d("TAG", "initObject: 4444444");
            EntryBinding binding4 = aIEntryActivity.binding;
            if (binding4 != null && binding4.navigationBar != null) binding4.navigationBar.setVisibility(8);
        } else {
            EntryBinding binding5 = aIEntryActivity.binding;
            // 0 is View.VISIBLE.
            if (binding5 != null && binding5.navigationBar != null) binding5.navigationBar.setVisibility(0);
        }
    }
}
