/*
 * Presents a language picker whose views are bound by hand from the activity_language layout,
 * failing fast with the id of the first missing child. onCreate runs in order: binding, status bar
 * colour, the come_from flag, preferences (which record that the page was shown), then the
 * adapter, fed by getLanguageList with the stored index marked. Row taps go to
 * LanguageSelectListener, buttons to ActionClickListener, and an AdsHelper banner fills adsholder.
 * Back returns RESULT_OK with the launching intent.
 */
package com.application.appsrc.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ads.BannerAdCallback
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.google.android.material.appbar.MaterialToolbar
import engine.app.adshandler.AdsHelper
import engine.app.fcm.GCMPreferences
import adapter.LanguageAdapter
import app.language.LanguageModel
import databinding.ChatFragmentBinding
import databinding.LanguageItemBinding
import app.language.getLanguageList

class LanguageActivity : AppCompatActivity(), BannerAdCallback {
    /**
     * Built once in onCreate from seven looked-up child views; null before that.
     */
    var binding: ChatFragmentBinding? = null
    var preferences: GCMPreferences? = null
    /**
     * Read from the come_from extra, false when absent; when true the toolbar shows no navigation
     * icon.
     */
    var comeFrom: Boolean = false

    /**
     * The list given to the adapter; null only if preferences is null when onCreate binds the
     * list.
     */
    var languages: ArrayList<LanguageModel>? = null

    var adapter: LanguageAdapter? = null
    /**
     * Index of the stored language, copied from preferences in onCreate; -1 until then.
     */
    var selectedLanguage: Int = -1

    /**
     * Both banner callbacks are left empty, so banner page events cause no change on this screen.
     */
    override fun onPageReady() {

    }

    override fun onPageClosed() {

    }
    /**
     * setResult comes before finish so the caller receives RESULT_OK together with the same
     * intent, and extras, that started this activity.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding only when none exists keeps a second pass from replacing the views already set
        // as content.
        if (binding == null) {
            val view = layoutInflater.inflate(R.layout.activity_language, null, false)
            // Each required child view is looked up in turn; the first missing id is reported
            var missingId = R.id.adsbanner
            val adsbanner = ViewBindings.findChildViewById(view, R.id.adsbanner) as LinearLayout?
            if (adsbanner != null) {
                missingId = R.id.adsholder
                val adsholder = ViewBindings.findChildViewById(view, R.id.adsholder) as LinearLayout?
                if (adsholder != null) {
                    missingId = R.id.container
                    val container = ViewBindings.findChildViewById(view, R.id.container) as ConstraintLayout?
                    if (container != null) {
                        missingId = R.id.language_recycler_view
                        val languageRecyclerView = ViewBindings.findChildViewById(view, R.id.language_recycler_view) as RecyclerView?
                        if (languageRecyclerView != null) {
                            missingId = R.id.select_language
                            val selectLanguage = ViewBindings.findChildViewById(view, R.id.select_language) as LinearLayoutCompat?
                            if (selectLanguage != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as MaterialToolbar?
                                if (toolbar != null) {
                                    missingId = R.id.view1
                                    val childView = ViewBindings.findChildViewById<View>(view, R.id.view1)
                                    if (childView != null) {
                                        // Reached only when all seven lookups succeed; the root
                                        // must itself be a ConstraintLayout or the cast throws.
                                        binding = ChatFragmentBinding(
                                            view as ConstraintLayout,
                                            adsbanner,
                                            adsholder,
                                            container,
                                            languageRecyclerView,
                                            selectLanguage,
                                            toolbar,
                                            childView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the first id that failed, because later ids are never assigned: if
            // the toolbar is absent the message names R.id.toolbar, not R.id.view1.
            if (binding == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
        setContentView(binding?.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)
        comeFrom = intent.getBooleanExtra("come_from", false)
        if (preferences == null) {
            preferences = GCMPreferences(this)
        }
        preferences?.languagePageShown(true)
        if (adapter == null) {
            adapter = LanguageAdapter()
        }
        if (comeFrom)
            binding?.toolbar?.navigationIcon = null
        else
            binding?.toolbar?.navigationIcon =
                ContextCompat.getDrawable(this, R.drawable.ic_back_icon)
        binding?.let {
            languages = if (preferences != null) {
                // The stored value is used directly as a list index, so it must lie within the
                // list from getLanguageList or indexing throws.
                selectedLanguage = preferences!!.language
                getLanguageList(this).also {
                    // Only the stored entry is flagged here; the others keep the flag
                    // getLanguageList gave them.
                    it[selectedLanguage].languageSelected = true
                }
            } else {
                null
            }
            // The adapter is set up in three steps on the same object: items, then the row view
            // factory, then the per-row bind callback.
            it.languageRecyclerView.adapter = adapter?.apply {
                items = languages
            }?.apply {
                // The view type argument is ignored, so every row inflates language_item_layout
                // and checks its two children the same way the screen does.
                viewHolderFactory = factory@{ viewGroup: ViewGroup, _: Int ->
                    val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.language_item_layout, viewGroup, false)
                    var missingId = R.id.county_name
                    val countyName = ViewBindings.findChildViewById(view, R.id.county_name) as AppCompatTextView?
                    if (countyName != null) {
                        missingId = R.id.is_language_selected
                        val isLanguageSelected =
                            ViewBindings.findChildViewById(view, R.id.is_language_selected) as AppCompatCheckBox?
                        if (isLanguageSelected != null) {
                            return@factory LanguageItemBinding(
                                view as ConstraintLayout,
                                countyName,
                                isLanguageSelected
                            )
                        }
                    }
                    // Names county_name if that view is missing, otherwise is_language_selected.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }?.apply {
                // Called for each bound row with its model and position: fills the name, shows the
                // selected flag on the checkbox and sends row taps to LanguageSelectListener with
                // that position.
                onItemSelected = { languageModel, position, viewBinding ->
                    val binding = (viewBinding as LanguageItemBinding)
                    binding.countyName.text = languageModel.countyName
                    binding.isLanguageSelected.apply {
                        isChecked = languageModel.languageSelected
                        // Clearing the listener leaves the checkbox as display only; the whole row
                        // handles taps.
                        this.setOnCheckedChangeListener(null)
                    }
                    binding.root.setOnClickListener(
                        LanguageSelectListener(
                            this@LanguageActivity,
                            position
                        )
                    )

                }
            }
            // Both controls share ActionClickListener and differ only by the integer passed: 1 for
            // the select button, 0 for toolbar navigation.
            it.selectLanguage.setOnClickListener(
                ActionClickListener(
                    this,
                    1
                )
            )
            it.toolbar.setNavigationOnClickListener(ActionClickListener(this, 0))
            // The banner view from AdsHelper, requested under the LANGUAGE_PAGE_ key, is appended
            // to adsholder.
            it.adsholder.addView(AdsHelper.getInstance().getRectangleBanner(this,"LANGUAGE_PAGE_"))

        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
