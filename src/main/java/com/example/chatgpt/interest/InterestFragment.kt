/*
 * Shows two groups of selectable interest chips, app interests and other interests, and turns the
 * user's picks into a set of category ids that drives one action button. onCreateView either asks
 * GptViewModel to load interests and observes the repository's interest LiveData, or first tries
 * JSON lists cached in default shared preferences, falling back to that load for whichever list is
 * missing or empty. showAppInterests and showOtherInterests rebuild the chip groups from the two
 * list fields, and every chip they add triggers updateSelectionButton, which recomputes
 * selectedCategoryIds and the button's look and click handler.
 */
package com.example.chatgpt.interest

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.application.MyApplication
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.PremiumGetProListener
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder.ViewClickListener
import com.bumptech.glide.Glide
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.retrofit.interfaces.AiItemClickListener
import com.example.chatgpt.retrofit.responce.interestApi.Appinterest
import com.example.chatgpt.retrofit.responce.interestApi.Otherinterest
import com.example.chatgpt.viewmodel.GptViewModel
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.InterestBinding
import kotlin.jvm.internal.Ref
import factory.ChatViewModelFactory
import app.interest.ChipIconAltTarget
import app.interest.ChipIconTarget
import app.interest.InterestCheckedListener
import app.interest.InterestResponseCallback

/**
 * Acts as its own item-click and click listener and also hands itself to InterestResponseCallback,
 * InterestCheckedListener, ViewClickListener and PremiumGetProListener, so those helpers can read
 * and change its fields.
 */
class InterestFragment : BaseFragment(), AiItemClickListener, View.OnClickListener {
    private lateinit var binding: InterestBinding
    /**
     * Exposed as a plain field so Java code and the helper classes can replace the list directly;
     * the chip renderer and the selection logic both read it.
     */
    @JvmField
    var appInterests: ArrayList<Appinterest>? = null
    @JvmField
    var otherInterests: ArrayList<Otherinterest>? = null
    /**
     * Stays null until updateSelectionButton first runs; each run replaces it with a fresh set
     * rather than editing the old one.
     */
    internal var selectedCategoryIds: HashSet<String>? = null
    lateinit var gptViewModel: GptViewModel

    override fun onItemClicked(view: View?, position: Int) {
    }

    override fun onClick(view: View?) {
        when (view?.id) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = InterestBinding.bind(
            inflater.inflate(
                R.layout.interest_layout,
                container,
                false
            )
        )

        val bundle = arguments
        // Null when no arguments were supplied, which then falls into the cache-first branch like
        // false does.
        val isFromCategory = bundle?.getBoolean("isFromCategory", false)

        // The cast assumes the application class is MyApplication; any other type throws
        // ClassCastException here.
        val repository = (activity?.application as MyApplication).repository
        // The model is scoped to this fragment, so a recreated view reuses it while the fragment
        // survives; the factory receives the repository and the integer 2.
        gptViewModel =
            ViewModelProvider(this, ChatViewModelFactory(repository, 2)).get(GptViewModel::class.java)

        // The loader stays visible until showAppInterests or showOtherInterests hides it, so it
        // remains on screen if neither ever runs.
        binding.loader.visibility = View.VISIBLE
        // In this branch the preference cache is skipped; loads are requested and two observers
        // are attached to the same LiveData, one built with 0 and one with 3.
        if (isFromCategory == true) {
            context?.let {
                gptViewModel.loadInterests(it)
            }
            gptViewModel.interestRepository.getInterestResponce()
                .observe(viewLifecycleOwner, InterestResponseCallback(this, 0))
            context?.let {
                gptViewModel.loadInterests(it)
            }
            gptViewModel.interestRepository.getInterestResponce()
                .observe(viewLifecycleOwner, InterestResponseCallback(this, 3))
        } else {
            // Use the interests cached in the preferences when they are present
            var appInterestLocal: ArrayList<Appinterest>? = null
            // Gson returns null when the key is absent, since fromJson on a null string yields
            // null, so a first launch falls through to the network load below.
            appInterestLocal = context?.let {
                val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                preferences.edit()
                Gson().fromJson<ArrayList<Appinterest>?>(
                    preferences.getString("KEY_APP_INTERREST", null),
                    object : TypeToken<ArrayList<Appinterest>?>() {}.type
                )
            }
            // Both a null list and an empty JSON array count as no cache, so either one triggers a
            // fresh load instead of showing an empty chip group.
            if (appInterestLocal != null &&
                context?.let {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                    preferences.edit()
                    Gson().fromJson<ArrayList<Appinterest>?>(
                        preferences.getString("KEY_APP_INTERREST", null),
                        object : TypeToken<ArrayList<Appinterest>?>() {}.type
                    )
                }?.isNotEmpty() == true
            ) {
                context?.let {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                    preferences.edit()
                    // The parsed list is stored in the field here because showAppInterests renders
                    // from the field, not from the local variable.
                    appInterests = Gson().fromJson<ArrayList<Appinterest>?>(
                        preferences.getString("KEY_APP_INTERREST", null),
                        object : TypeToken<ArrayList<Appinterest>?>() {}.type
                    )
                    if (appInterests != null) {
                        showAppInterests()
                    }
                }
            } else {
                // Only the app-interest observer is built with 1, so the callback is told which
                // list still needs filling.
                context?.let {
                    gptViewModel.loadInterests(it)
                }
                gptViewModel.interestRepository.getInterestResponce()
                    .observe(viewLifecycleOwner, InterestResponseCallback(this, 1))
            }

            var otherInterestLocal: ArrayList<Otherinterest>? = null
            otherInterestLocal = context?.let {
                val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                preferences.edit()
                Gson().fromJson<ArrayList<Otherinterest>?>(
                    preferences.getString("KEY_OTHER_APP_INTERREST", null),
                    object : TypeToken<ArrayList<Otherinterest>?>() {}.type
                )
            }
            // Handled separately from app interests, so one list can come from the cache while the
            // other is loaded, for example cached app interests with an empty other list observe
            // with 2 only.
            if (otherInterestLocal != null &&
                context?.let {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                    preferences.edit()
                    Gson().fromJson<ArrayList<Otherinterest>?>(
                        preferences.getString("KEY_OTHER_APP_INTERREST", null),
                        object : TypeToken<ArrayList<Otherinterest>?>() {}.type
                    )
                }?.isNotEmpty() == true
            ) {
                context?.let {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(it)
                    preferences.edit()
                    otherInterests = Gson().fromJson<ArrayList<Otherinterest>?>(
                        preferences.getString("KEY_OTHER_APP_INTERREST", null),
                        object : TypeToken<ArrayList<Otherinterest>?>() {}.type
                    )
                    println("InterestFragment.otherInterestLocalCall hasfjhasjhf ${otherInterests!!.size}")
                    if (otherInterests != null) {
                        showOtherInterests()
                    }
                }
            } else {
                context?.let {
                    gptViewModel.loadInterests(it)
                }
                gptViewModel.interestRepository.getInterestResponce()
                    .observe(viewLifecycleOwner, InterestResponseCallback(this, 2))
            }

        }


        // The back button is hidden, yet it still gets a listener, so making it visible later
        // needs no more wiring.
        binding.ivBack.visibility = View.GONE
        // The cast requires the host activity to be AIEntryActivity; hosting this fragment
        // elsewhere throws here.
        binding.ivBack.setOnClickListener(ViewClickListener(this, 4))
        (activity as AIEntryActivity).setInterestScreenShown(true)


        return binding.root
    }

    override fun onItemSelected() {
    }

    /**
     * The BooleanRef is a mutable holder handed to PremiumGetProListener, so the listener reads
     * the value computed on this call.
     */
    fun updateSelectionButton() {
        val isComplete = Ref.BooleanRef()
        selectedCategoryIds = HashSet<String>()
        if (appInterests != null) {
            for (k in 0 until appInterests!!.size) {
                println("InterestFragment.addCatItemsId oaoala  " + appInterests!![k].isChecked)
                if (appInterests!![k].isChecked) {
                    for (m in 0 until appInterests!![k].cat_ids.size) {
                        // Each id goes through toInt() and back to a string, so ids standing for
                        // the same integer collapse into one set entry.
                        selectedCategoryIds!!.add(appInterests!![k].cat_ids[m].toInt().toString())
                    }
                    isComplete.element = true
                }
            }
        }

        if (otherInterests != null) {
            for (i in otherInterests!!.indices) {
                println("InterestFragment.addCatItemsId oaoala >>>>>> " + otherInterests!![i].isChecked)
                if (otherInterests!![i].isChecked) {
                    // An other interest may lack ids, unlike app interests, whose cat_ids are
                    // iterated with no null check.
                    if (otherInterests!![i].cat_ids != null && otherInterests!![i].cat_ids.isNotEmpty()) {
                        for (j in 0 until otherInterests!![i].cat_ids.size) {
                            selectedCategoryIds!!.add(otherInterests!![i].cat_ids[j].toInt()
                                .toString())
                        }
                    }
                    // Set even when the interest had no ids: one checked other interest with an
                    // empty cat_ids leaves the set empty but still shows the set-interest button.
                    isComplete.element = true
                }
            }
        }

        // The button has two states only, the selected gradient with the set-interest label when
        // anything is checked, else the outlined style with the do-it-later label.
        if (isComplete.element) {
            val gradientDrawable = context?.resources?.getDrawable(R.drawable.app_button_grad_selected)
            binding.interestBtn.setBackgroundDrawable(gradientDrawable)
            binding.interestBtn.text = getString(R.string.set_interest)
        } else {
            val gradientDrawable = context?.resources?.getDrawable(R.drawable.bottom_bg_strok_unselected)
            binding.interestBtn.setBackgroundDrawable(gradientDrawable)
            binding.interestBtn.text = getString(R.string.do_it_later)
        }

        // The listener is replaced on every call so it always captures the BooleanRef from the
        // latest recomputation.
        binding.interestBtn.setOnClickListener(
            PremiumGetProListener(isComplete, this, 4)
        )
    }

    companion object {
        const val defaultIndex = 0;

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every observer tied to this view's lifecycle owner, including all
        // InterestResponseCallback instances registered in onCreateView.
        gptViewModel.interestRepository.getInterestResponce()
            .removeObservers(viewLifecycleOwner)
    }

    fun showAppInterests() {
        var chip: Chip
        // Clearing first lets this method be called again after a reload without duplicating
        // chips.
        binding.multiSelectChipGroup.removeAllViews()
        if ((appInterests?.size ?: 0) > 0) {
            println("AddressActivity.onClick gsjkdfhgjsdh registercustomerList 001")
            for (i in appInterests!!) {
                chip = Chip(context)
                chip.text = i.title
                chip.isCheckable = true
                // The checked state is set before the change listener is attached, so restoring a
                // saved selection does not fire InterestCheckedListener.
                chip.isChecked = i.isChecked
                chip.isCheckedIconVisible = false
                chip.chipStartPadding = 16f
                chip.chipIconSize = 42f
                chip.chipStrokeWidth = 1f
                chip.setCloseIconResource(R.drawable.ic_chip_checked)
                // The close icon serves as the checked marker: visible with the selected colours,
                // hidden with the unselected ones.
                if(!i.isChecked){
                    chip.setCloseIconVisible(false)

                    chip.setChipBackgroundColorResource(R.color.chip_background_color_unselected)
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_unselected)
                }else{
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_selected)
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_selected)
                    chip.setCloseIconVisible(true)
                }
                // The image path from the model is appended to a fixed base address and loaded
                // into the chip icon through ChipIconTarget.
                context?.let {
                    Glide.with(it)
                        .load("https://api.example/chatbotapi/" +i.image)
                        .into(ChipIconTarget( chip))
                }
                val interestCheckedListener = InterestCheckedListener(chip, i, this, 0)
                chip.setOnCheckedChangeListener(interestCheckedListener)
                // Runs once per chip, so N chips recompute the selection N times; each run scans
                // both whole lists, so the last one reflects the full state.
                updateSelectionButton()
                binding.multiSelectChipGroup.addView(chip)
            }
        }
        // Hidden even when the list is empty, so an empty result ends the loading state with no
        // chips.
        binding.loader.visibility = View.GONE
    }
    fun showOtherInterests() {
        var chip: Chip
        // Mirrors showAppInterests for the second chip group, using ChipIconAltTarget for the
        // icon.
        binding.multiSelectChipGroupother.removeAllViews()
        if ((otherInterests?.size ?: 0) > 0) {
            println("AddressActivity.onClick gsjkdfhgjsdh registercustomerList 001")
            for (i in otherInterests!!) {
                chip = Chip(context)
                chip.text = i.title
                chip.isCheckable = true
                chip.chipStartPadding = 16f
                chip.chipIconSize = 42f
                chip.isChecked = i.isChecked
                chip.isCheckedIconVisible = false
                chip.chipStrokeWidth = 1f
                chip.setCloseIconResource(R.drawable.ic_chip_checked)
                if(!i.isChecked){
                    chip.setCloseIconVisible(false)
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_unselected)
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_unselected)
                }else{
                    chip.setChipBackgroundColorResource(R.color.chip_background_color_selected)
                    chip.setChipStrokeColorResource(R.color.chip_stroke_color_selected)
                    chip.setCloseIconVisible(true)
                }
                context?.let {
                    Glide.with(it)
                        .load("https://api.example/chatbotapi/" +i.image)
                        .into(ChipIconAltTarget(chip))
                }
                // The trailing 1 passed to the listener is the only difference from the
                // app-interest chips at 0, letting one listener class serve both groups.
                val interestCheckedListener = InterestCheckedListener(chip, i, this, 1)
                chip.setOnCheckedChangeListener(interestCheckedListener)
                updateSelectionButton()
                binding.multiSelectChipGroupother.addView(chip)
            }
        }
        // Whichever of the two render methods runs last hides the shared loader, even if the other
        // list is still pending.
        binding.loader.visibility = View.GONE
    }
}
