/*
 * Hosts the AI-entry navigation graph and offers helpers that its destinations call to show or
 * hide the toolbar and bottom bar.
 */
package com.example.chatgpt.activity

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.navigation.VisibilityNavListener
import binding.EntryBinding
import com.example.chatgpt.base.BaseActivity
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/**
 * The AI-entry module: categories, prompts, forms, typed-out answers, saved answers and interests,
 * as destinations of the ai_navigation graph, with a bottom bar that the full-screen ones hide.
 */
class AIEntryActivity : BaseActivity() {
    @JvmField
    var binding: EntryBinding? = null

    companion object {
        /** 1 while a sub-screen, such as the saved answers, is shown. */
        @JvmField
        var mode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EntryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The graph is set only on a fresh start; after recreation the NavController restores its
        // own back stack, which setting the graph again would reset.
        if (savedInstanceState == null) navController.setGraph(R.xml.ai_navigation)
        navController.addOnDestinationChangedListener(VisibilityNavListener(this))
        // Pops back to the existing category screen instead of opening another copy; if that
        // screen is not on the back stack, nothing changes.
        binding!!.navHome.setOnClickListener { navController.popBackStack(R.id.ai_category, false) }
        binding!!.navSaved.setOnClickListener { navController.navigate(R.id.ai_chat_history) }
    }

    fun setToolbarVisible(visible: Boolean) {
        // Before onCreate sets binding, these helpers do nothing.
        binding?.toolbar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomBarVisible(visible: Boolean) {
        binding?.navigationBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSubScreenMode(subScreen: Boolean) {
        // mode lives in the companion, so every instance shares it and it outlives this activity;
        // sub-screen mode also hides the bottom bar.
        mode = if (subScreen) 1 else 0
        setBottomBarVisible(!subScreen)
    }

    /** Remembers that the interests were offered, for the next start. */
    fun setInterestScreenShown(shown: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("interest_screen_shown", shown).apply()
    }
}
