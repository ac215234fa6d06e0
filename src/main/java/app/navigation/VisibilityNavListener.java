/*
 * Hides the entry activity's navigation bar on four chat destinations and shows it on every other
 * destination, reacting to each NavController destination change. The bar is reached through the
 * activity's binding, which is read at each change.
 */
package app.navigation;

import android.util.Log;
import android.view.View;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import binding.EntryBinding;

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R;
import com.example.chatgpt.activity.AIEntryActivity;

public final class VisibilityNavListener implements NavController.OnDestinationChangedListener {

    /**
     * The activity's binding is read on every change rather than cached here, so a binding
     * assigned after construction is still seen.
     */
    public final AIEntryActivity activity;

    public VisibilityNavListener(AIEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The destination id is compared against four generated resource ids in turn. The first
        // match hides the bar, and no match shows it.
        int destinationId = destination.getId();
        if (destinationId == R.id.ai_chat_navigation) {
            // These log lines only trace which branch ran and do not affect visibility.
            Log.d("TAG", "initObject: 11111");

            EntryBinding binding = activity.binding;
            // GONE also frees the bar's layout space. A null binding or bar skips the update
            // without error.
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(View.GONE);
        } else if (destinationId == R.id.ai_dynamic_chat) {
            Log.d("TAG", "initObject: 22222");
            EntryBinding binding = activity.binding;
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(View.GONE);
        } else if (destinationId == R.id.ai_nav_progress_chat) {
            Log.d("TAG", "initObject: 33333");
            EntryBinding binding = activity.binding;
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(View.GONE);
        } else if (destinationId == R.id.ai_chat_draft) {
            Log.d("TAG", "initObject: 4444444");
            EntryBinding binding = activity.binding;
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(View.GONE);
        } else {
            // Any other destination, such as a home screen reached from a chat, sets the bar back
            // to VISIBLE. This undoes the GONE set by the chat branches.
            EntryBinding binding = activity.binding;
            if (binding != null && binding.navigationBar != null) binding.navigationBar.setVisibility(View.VISIBLE);
        }
    }
}
