/*
 * Pops the back stack of the navigation controller that owns the clicked view. Any exception, such
 * as no controller being found, is printed and swallowed.
 */
package com.example.chatgpt.chat.ui;

import android.view.View;

import androidx.navigation.Navigation;

public final class NavigateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        try {
            Navigation.findNavController(view).popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
