/*
 * Shows saved chat history as a list and lets the user select entries and delete them. History is
 * loaded through the base fragment's repository and drawn by displayHistory. displayHistory builds
 * a HistoryAdapter and records the total item count, and the adapter reports taps back through the
 * HistoryItemClickListener methods. Selection state is split between the adapter's selectionMode
 * flag and the selectedItems list here, and updateSelectionUi keeps the icon, title, subtitle and
 * delete bar in step with both. Deleting rewrites the JSON list under the history_data preference
 * and reloads through DeleteItemCallback, which redraws and leaves selection mode.
 */
package com.example.chatgpt.history

import androidx.navigation.fragment.NavHostFragment

import android.annotation.SuppressLint
import androidx.viewbinding.ViewBindings
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.activity.AIEntryActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.HistoryModelData
import com.example.chatgpt.retrofit.interfaces.HistoryItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.ui.binding.DialogLayoutBinding

import app.chat.adapter.HistoryAdapter

import androidx.core.content.ContextCompat

import java.util.ArrayList
import java.util.HashMap

class HistoryFragment : BaseFragment(), View.OnClickListener, HistoryItemClickListener {

    /**
     * Built by hand in onCreateView, so it must not be read before that call; displayHistory and
     * updateSelectionUi both go through it.
     */
    lateinit var binding: DialogLayoutBinding
    /**
     * Null until history has been displayed once; accesses are guarded by safe calls or a null
     * check, so adapter work is skipped until then.
     */
    private  var adapter: HistoryAdapter?=null



    /**
     * Items the user has ticked, toggled by onItemSelected. Compared with overallCount to choose
     * between select-all and deselect-all, and emptied when selection mode ends or a delete runs.
     */
    private val selectedItems: ArrayList<HistoryModelData> = ArrayList()

    companion object {


        const val defaultValue = 0

        // Static and taking the fragment explicitly, so both the load lambda and
        // DeleteItemCallback can call it. An empty map switches to the empty-state view.
        fun displayHistory(
            fragment: HistoryFragment,
            data: HashMap<Int, ArrayList<HistoryModelData?>>
        ) {
           var itemCount:Int?=null
            val manager = LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
            // This is the number of map entries (groups), not of items; any non-empty map shows
            // the list.
            val keys = data.size
            // With at least one group, the list replaces the empty-state text. The subtitle count
            // is parsed again from the history_data preference, not taken from data, so it counts
            // stored entries.
            if (keys > 0) {
                (fragment.binding.content as AppCompatTextView).visibility = View.GONE
                (fragment.binding.list as RecyclerView).visibility = View.VISIBLE
                (fragment.binding.subtitle as TextView).text = StringBuilder().append(
                    Gson().fromJson<ArrayList<HistoryModelData>>(
                        PreferenceManager.getDefaultSharedPreferences(
                            fragment.context ?: fragment.requireContext()
                        ).apply {
                            edit()
                        }.getString("history_data", null),
                        object : TypeToken<ArrayList<HistoryModelData?>?>() {}.type
                    )?.size
                ).append(' ').append(fragment.getString(R.string.saved_emails))
                    .toString()
                // A fresh adapter is built on every call, so any selection flags held by the
                // previous one are dropped; the fragment is passed in as its listener.
                fragment.adapter = HistoryAdapter(data, fragment)
                (fragment.binding.list as RecyclerView).layoutManager = manager
                (fragment.binding.list as RecyclerView).adapter = fragment.adapter
                // Total over all groups, e.g. groups of 2 and 3 items give 5; the selection UI
                // compares this with selectedItems.size.
                itemCount = fragment.adapter?.historyMap
                    ?.values
                    ?.flatten() // Flatten the lists into a single list of items
                    ?.count()
                fragment.overallCount = itemCount!!

            } else {
                (fragment.binding.content as AppCompatTextView).visibility = View.VISIBLE
                (fragment.binding.list as RecyclerView).visibility = View.GONE
                (fragment.binding.subtitle as TextView).text = fragment.getString(R.string.saved_emails)
            }
        }


    }

    /**
     * Back first leaves selection mode: it clears every item's isSelected flag, redraws, and
     * resets the UI, which also empties selectedItems. Only outside selection mode does it
     * navigate up.
     */
    private fun handleBackPress() {
        val selectionMode = if (adapter!=null) adapter!!.selectionMode else false
        if (selectionMode) {

            adapter?.selectionMode = false
            adapter?.historyMap?.values?.flatten()?.forEach {
                it.isSelected = false
            }
            adapter?.notifyDataSetChanged()
            adapter?.notifyDataSetChanged()
            updateSelectionUi(false)
        } else {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Assigned only in displayHistory, so it stays 0 until the first load.
     */
    private var overallCount:Int = 0

    /**
     * Created enabled and never disabled, so this fragment handles every back press while
     * registered and decides itself whether to leave selection mode or navigate up.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleOnBackPressed() {
                handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started and removes it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    /**
     * Requires the host to be AIEntryActivity; the cast in the last statement throws
     * ClassCastException otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        val cat_ids = arguments?.getString("cat_ids")
        // The repository hands grouped history to displayHistory; if the repository is null, no
        // load happens and the list stays unset.
        repository?.getChatHistoryData(requireContext()) { displayHistory(this, it) }

        (binding.animation as AppCompatImageView).visibility = View.VISIBLE
        (binding.animation as AppCompatImageView).setOnClickListener(this)
        (binding.title as TextView).setOnClickListener(this)
        (binding.footer as LinearLayoutCompat).setOnClickListener(this)
        (activity as AIEntryActivity).setSubScreenMode(true)
    }

    /**
     * Binds the layout by hand and returns its root. If any required child is missing, it throws
     * rather than returning a partial binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(
            R.layout.history_layout, container, false
        )
        // Look up every required child view; the first missing one is reported below
        var missingId = R.id.container
        val containerLayout = ViewBindings.findChildViewById(view, R.id.container) as ConstraintLayout?
        if (containerLayout != null) {
            missingId = R.id.delete
            val delete = ViewBindings.findChildViewById(view, R.id.delete) as TextView?
            if (delete != null) {
                missingId = R.id.delete_button
                val deleteButton = ViewBindings.findChildViewById(view, R.id.delete_button) as LinearLayoutCompat?
                if (deleteButton != null) {
                    missingId = R.id.delete_text
                    val deleteText = ViewBindings.findChildViewById(view, R.id.delete_text) as AppCompatTextView?
                    if (deleteText != null) {
                        missingId = R.id.foryouRecyclerView
                        val foryouRecyclerView = ViewBindings.findChildViewById(view, R.id.foryouRecyclerView) as RecyclerView?
                        if (foryouRecyclerView != null) {
                            missingId = R.id.history_not_found
                            val historyNotFound = ViewBindings.findChildViewById(view, R.id.history_not_found) as AppCompatTextView?
                            if (historyNotFound != null) {
                                missingId = R.id.iv_back
                                val ivBack = ViewBindings.findChildViewById(view, R.id.iv_back) as AppCompatImageView?
                                if (ivBack != null) {
                                    missingId = R.id.relativeLayout
                                    val relativeLayout = ViewBindings.findChildViewById(view, R.id.relativeLayout) as RelativeLayout?
                                    if (relativeLayout != null) {
                                        missingId = R.id.top_view
                                        val topView = ViewBindings.findChildViewById(view, R.id.top_view) as RelativeLayout?
                                        if (topView != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                            if (tvTitle != null) {
                                                // The root view is cast to ConstraintLayout, so a
                                                // different root type in history_layout would throw
                                                // ClassCastException.
                                                binding = DialogLayoutBinding(
                                                    view as ConstraintLayout, containerLayout, delete, deleteButton,
                                                    deleteText, foryouRecyclerView, historyNotFound, ivBack,
                                                    relativeLayout, topView, tvTitle
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so the message names the first id
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

     override fun onDestroyView() {
         super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                handleBackPress()
            }

            R.id.delete_button -> {

                // An empty selection does nothing; otherwise the dialog receives the number of
                // selected items.
                if (selectedItems.size > 0) {

                    showDeleteDialog(selectedItems.size,
                        lambda = {
                            if (it) {
                                val value: Int = defaultValue
                                // Without an attached context the deletion is skipped and the
                                // selection is kept.
                                this.context?.let {
                                    val savedata = PreferenceManager.getDefaultSharedPreferences(it)
                                    val edit: SharedPreferences.Editor = savedata.edit()
                                    var newDataList: ArrayList<HistoryModelData> = ArrayList()
                                    // Null when nothing is stored; then the filtered list stays
                                    // empty and an empty JSON array is written back.
                                    var modelData: ArrayList<HistoryModelData>? = Gson().fromJson(
                                        savedata.getString("history_data", null),
                                        object : TypeToken<ArrayList<HistoryModelData?>?>() {}.type
                                    )
                                    Log.d(
                                        "TAG",
                                        "deleteItem: ${modelData?.size}" + "  ${selectedItems.size}"
                                    )
                                    // Stored entries are matched to selected ones by date only.
                                    // With stored dates A, B and C and B selected, A and C are
                                    // kept; every stored entry whose date equals any selected date
                                    // is removed.
                                    modelData?.forEach { data1 ->
                                        if (selectedItems.none { data -> data.date == data1.date }) {
                                            newDataList.add(data1)
                                            Log.d("TAG", "deleteItem: 88888 ")
                                        }
                                    }
                                    // Cleared before the reload so the redrawn list starts with no
                                    // selection.
                                    selectedItems.clear()
                                    Log.d("TAG", "deleteItem new : ${newDataList.size}")


                                    val json = Gson().toJson(newDataList)
                                    edit.putString("history_data", json)
                                    // commit finishes writing before it returns, so the stored
                                    // list is already updated when the reload starts.
                                    edit.commit()
                                    // DeleteItemCallback redraws with the reloaded data and leaves
                                    // selection mode.
                                    repository?.getChatHistoryData(requireContext(), DeleteItemCallback(this@HistoryFragment))
                                }
                            }
                        }
                    )
                }
            }
            // Outside selection mode this button enters it. Inside, it toggles between selecting
            // and clearing all items, and clears when every item is already selected.
            R.id.delete -> {
                if (adapter?.selectionMode == true) {
                    if (overallCount == selectedItems.size) {
                        adapter?.selectAll(false)
                    } else {
                        adapter?.selectAll(true)
                    }
                    updateSelectionUi(true)
                } else {
                    adapter?.selectionMode = true
                    // Redraw so every row picks up the new mode.
                    adapter?.notifyDataSetChanged()
                    updateSelectionUi(true)
                }
            }
        }
    }

    /**
     * Toggles membership using HistoryModelData equality, then refreshes the title and selection
     * bar. updateSelectionUi sets the same title again.
     */
    override fun onItemSelected(question: HistoryModelData) {
        if (selectedItems.contains(question)) {
            selectedItems.remove(question)
        } else {
            selectedItems.add(question)
        }
        (binding.title as TextView).setText(
            if (overallCount == selectedItems.size) getString(R.string.dselect_all) else getString(
                R.string.select_all
            )
        )
        updateSelectionUi(true)
    }





    /**
     * Passes the tapped item as JSON under item_answer to the ai_chat_draft destination; nothing
     * happens if the view is gone.
     */
    override fun onHistoryItemClicked(question: HistoryModelData?) {
        val bundle = Bundle().apply {
            val json = Gson().toJson(question)
            putString("item_answer", json)
        }
        view?.findNavController()?.navigate(R.id.ai_chat_draft, bundle)
    }

    /**
     * Forwards the adapter's flag straight to updateSelectionUi.
     */
    override fun onLongClickEnabled(data: Boolean) {
        updateSelectionUi(data)
    }

    /**
     * When the fragment has no context, the early return while fetching the icon leaves every view
     * untouched. Example: with overallCount 5, five selected items give the deselect-all title and
     * three give select-all.
     */
    fun updateSelectionUi(isSelectionMode: Boolean) {
        val inSelectionMode =
            isSelectionMode
        (binding.animation as AppCompatImageView).setImageDrawable(
            ContextCompat.getDrawable(
                context ?: return,
                if (inSelectionMode) R.drawable.ic_cancel_2_icon else R.drawable.ic_back_icon
            )
        )

        (binding.title as TextView).text =
            if (inSelectionMode) {
                if (overallCount == selectedItems.size) getString(R.string.dselect_all) else getString(
                    R.string.select_all
                )
            } else {
                getString(R.string.delete)
            }

        (binding.subtitle as TextView).text = if (inSelectionMode) getString(R.string.delete_emails) else StringBuilder().append(
            Gson().fromJson<ArrayList<HistoryModelData>>(PreferenceManager.getDefaultSharedPreferences(
                context ?: requireContext()
            ).apply {
                edit()
            }.getString("history_data", null),
                object : TypeToken<ArrayList<HistoryModelData?>?>() {}.type)?.size
        ).append(' ').append(this.getString(R.string.saved_emails))
            .toString()
        // The delete bar is shown only in selection mode.
        if (inSelectionMode) binding.container.visibility = View.VISIBLE else binding.container.visibility = View.GONE
        (binding.header as AppCompatTextView).text = getString(R.string.delete_1_email, selectedItems.size)

        // Keeps the adapter's flag in step with the mode passed in, so callers only need this one
        // call.
        adapter?.selectionMode = inSelectionMode

        // Leaving selection mode drops the selection, so the next selection starts empty.
        if (inSelectionMode.not()) {
            selectedItems.clear()
        }

    }

}
