package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import databinding.ActivityMainBinding;

/**
 * Hides the banner container while the drawer is open and shows it again once the drawer
 * closes.
 */
public final class MainDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        ActivityMainBinding binding = activity.binding;
        // A null binding never returns normally. The field name is reported, then throw null
        // raises a NullPointerException.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = binding.adsbanner;
        linearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View adsBanner = binding.adsbanner;
        // INVISIBLE rather than GONE keeps the banner's space, so content does not shift while the
        // drawer is open.
        adsBanner.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
