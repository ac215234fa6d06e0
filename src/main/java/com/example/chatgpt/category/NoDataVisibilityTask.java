/*
 * A Runnable that shows or hides the fragment's no-data text, chosen by the code given at
 * construction, so a caller can queue the visibility change and run it later. The binding is read
 * when run() executes, not when the task is built.
 */
package com.example.chatgpt.category;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.CategoryBinding;

public final class NoDataVisibilityTask implements Runnable {
    // 0 hides the "no data" text, anything else shows it
    public final int type;
    public final CategoryFragment fragment;

    public NoDataVisibilityTask(CategoryFragment categoryFragment, int i) {
        this.type = i;
        this.fragment = categoryFragment;
    }

    @Override
    public final void run() {
        CategoryFragment categoryFragment = this.fragment;
        View noDataFound;
        CategoryBinding binding;
        // Only 0 hides the text; every other value, such as 1 or -1, makes it visible.
        switch (this.type) {
            case 0:
                binding = categoryFragment.binding;
                noDataFound = (TextView) binding.noDataFound;
                // GONE, so the hidden text also gives up its layout space.
                noDataFound.setVisibility(View.GONE);
                break;
            default:
                binding = categoryFragment.binding;
                noDataFound = (TextView) binding.noDataFound;
                noDataFound.setVisibility(View.VISIBLE);
                return;
        }
    }
}
