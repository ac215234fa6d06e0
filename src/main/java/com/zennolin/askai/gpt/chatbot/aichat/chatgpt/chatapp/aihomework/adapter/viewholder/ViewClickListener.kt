/*
 * One click handler serves several screens: the integer tag given at construction picks the
 * action, and the untyped argument is cast to the object that action needs. Tag 0 passes a list
 * item's adapter position to a progress callback. Tag 1 builds and shows a feedback dialog for a
 * chat fragment and wires its buttons to other listener classes. Tag 2 swaps in a fresh progress
 * dialog and schedules follow-up work two seconds later. Tags 3 and 4 close an alert dialog or
 * navigate up, and any other tag records a do-not-show preference and closes a billing screen.
 * Each branch casts without checking, so a tag paired with the wrong argument type throws
 * ClassCastException.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.adapter.viewholder

import androidx.navigation.fragment.NavHostFragment

import android.app.Dialog
import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.activities.DismissClickListener
import com.example.chatgpt.base.BaseActivity
import com.example.chatgpt.chat.ui.ChatFragment
import com.example.chatgpt.chat.ui.ChatFragmentClickListener2
import com.example.chatgpt.chat.ui.DialogClickListener
import com.example.chatgpt.chat.ui.DynamicChatFragment
import com.example.chatgpt.chat.ui.DynamicChatRunnable
import com.example.chatgpt.chat.ui.FeedbackClickListener
import com.example.chatgpt.chat.ui.FeedbackDismissListener
import com.example.chatgpt.chat.ui.ProgressChatFragment
import com.example.chatgpt.interest.InterestFragment

import app.ui.binding.CategoryBinding
import app.chat.adapter.ChatAdapter
import app.chat.adapter.ChatViewHolder
import app.work.listener.ProgressListener
import engine.app.inapp.BillingListActivityNew

import kotlin.jvm.internal.Ref

/**
 * Holds only the argument and the tag, so the same instance repeats the same action on every click
 * it receives.
 */
class ViewClickListener(
    val `__arguments`: Any?,
    val `__method`: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (`__method`) {
            0 -> {
                // The position is read when the click happens, not when the listener was attached,
                // so it reflects the holder's current place in the adapter.
                val adapterPosition = (`__arguments` as MainViewHolder).adapterPosition
                // The adapter's data field is expected to hold the callback; it is cast to
                // ProgressListener and given the position.
                val onAIChatItemListener = `__arguments`.adapter.data
                (onAIChatItemListener as ProgressListener).onProgressChanged(adapterPosition)
            }

            1 -> {
                val chatAdapter = `__arguments` as ChatAdapter
                val fragment = chatAdapter.onAIChatItemListener as ChatFragment
                // Inflating with no parent and attachToRoot false returns the layout's own root,
                // which the dialog later takes as its content view.
                val rootView = fragment.layoutInflater.inflate(R.layout.prompt_feedback, null, false)

                // Fails the same way as generated view binding when a required view is missing
                fun missingView(id: Int): Nothing = throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

                // Each required child is looked up by id in the inflated tree, and the first one
                // missing throws, so a layout that drops or renames any of these ids fails here
                // before any dialog is built.
                val btnCross = ViewBindings.findChildViewById(rootView, R.id.btn_cross) as AppCompatImageView?
                    ?: missingView(R.id.btn_cross)
                val btnDislike = ViewBindings.findChildViewById(rootView, R.id.btn_dislike) as ImageView?
                    ?: missingView(R.id.btn_dislike)
                val btnLike = ViewBindings.findChildViewById(rootView, R.id.btn_like) as ImageView?
                    ?: missingView(R.id.btn_like)
                val btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk) as TextView?
                    ?: missingView(R.id.btnOk)
                val btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit) as TextView?
                    ?: missingView(R.id.btn_submit)
                val cl2 = ViewBindings.findChildViewById(rootView, R.id.cl2) as ConstraintLayout?
                    ?: missingView(R.id.cl2)
                val clMain = ViewBindings.findChildViewById(rootView, R.id.cl_main) as ConstraintLayout?
                    ?: missingView(R.id.cl_main)
                val desc = ViewBindings.findChildViewById(rootView, R.id.desc) as TextView?
                    ?: missingView(R.id.desc)
                val feedbackCompleted = ViewBindings.findChildViewById(rootView, R.id.feedbackCompleted) as ConstraintLayout?
                    ?: missingView(R.id.feedbackCompleted)
                val img = ViewBindings.findChildViewById(rootView, R.id.img) as ImageView?
                    ?: missingView(R.id.img)
                val radio1 = ViewBindings.findChildViewById(rootView, R.id.radio_1) as RadioButton?
                    ?: missingView(R.id.radio_1)
                val radio2 = ViewBindings.findChildViewById(rootView, R.id.radio_2) as RadioButton?
                    ?: missingView(R.id.radio_2)
                val radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group) as RadioGroup?
                    ?: missingView(R.id.radio_group)
                val textSubtitle = ViewBindings.findChildViewById(rootView, R.id.text_subtitle) as AppCompatTextView?
                    ?: missingView(R.id.text_subtitle)
                val textTitle = ViewBindings.findChildViewById(rootView, R.id.text_title) as AppCompatTextView?
                    ?: missingView(R.id.text_title)

                // The layout's root must be a ConstraintLayout or this cast throws; the binding
                // then carries every looked-up view to the listeners that receive it.
                val categoryBinding = CategoryBinding(
                    rootView as ConstraintLayout,
                    btnCross, btnDislike, btnLike, btnOk, btnSubmit,
                    cl2, clMain, desc, feedbackCompleted, img,
                    radio1, radio2, radioGroup, textSubtitle, textTitle
                )
                // With no context no dialog is created: the buttons are still wired, but they
                // receive a null dialog and the later show call does nothing.
                val activity = fragment.context
                // A single mutable flag, starting false, goes to both the submit listener and the
                // dismiss listener, so a change made by one is seen by the other.
                val booleanRef = Ref.BooleanRef()
                var dialog: Dialog? = null
                if (activity != null) {
                    dialog = Dialog(activity, R.style.TransparentDialogFeedback)
                    dialog.setContentView(categoryBinding.root)
                    dialog.setCancelable(true)
                    // Fully transparent, so only the layout's own background shows.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // Copying the window's current attributes first keeps what the dialog style
                    // set; only size and gravity are overridden, so the dialog wraps its content
                    // and sits centred.
                    val attributes = WindowManager.LayoutParams()
                    attributes.copyFrom(dialog.window?.attributes)
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                    attributes.gravity = Gravity.CENTER
                    dialog.window?.attributes = attributes
                }
                btnCross.setOnClickListener(DismissClickListener(dialog, 9))
                // Like and OK both get DialogClickListener with the dialog but different tags,
                // while dislike and submit get the binding instead of the dialog.
                btnLike.setOnClickListener(
                    DialogClickListener(
                        fragment,
                        dialog,
                        2
                    )
                )
                btnDislike.setOnClickListener(
                    ChatFragmentClickListener2(
                        fragment,
                        categoryBinding,
                        0
                    )
                )
                btnSubmit.setOnClickListener(
                    FeedbackClickListener(
                        fragment,
                        categoryBinding,
                        booleanRef,
                        0
                    )
                )
                btnOk.setOnClickListener(
                    DialogClickListener(
                        fragment,
                        dialog,
                        3
                    )
                )
                // Because the dialog is cancelable, a back press also dismisses it, and that path
                // reaches this listener with the shared flag too.
                dialog?.setOnDismissListener(
                    FeedbackDismissListener(
                        booleanRef,
                        fragment
                    )
                )
                dialog?.show()
                return
            }

            2 -> {
                val v = DynamicChatFragment.DEFAULT_INDEX
                val fragment = `__arguments` as DynamicChatFragment
                val baseActivity = fragment.activity as BaseActivity
                try {
                    // Any progress dialog left from an earlier click is dismissed first; a failure
                    // here is only logged and does not stop the new dialog from being built.
                    baseActivity.progressDialog?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // The new dialog replaces the activity's shared reference and cannot be
                    // cancelled by the user, so it stays until code dismisses it.
                    baseActivity.progressDialog = Dialog(baseActivity)
                    baseActivity.progressDialog?.setContentView(R.layout.progress_dialoag_layout)
                    baseActivity.progressDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    baseActivity.progressDialog?.setCancelable(false)
                    baseActivity.progressDialog?.show()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                // DynamicChatRunnable runs on the main thread 2000 ms after this click.
                Handler(Looper.getMainLooper()).postDelayed(DynamicChatRunnable(fragment, 0), 2000L)
                return
            }

            3 -> {
                val i2 = ProgressChatFragment.defaultIndex
                (`__arguments` as AlertDialog?)?.dismiss()
                return
            }

            4 -> {
                val i = InterestFragment.defaultIndex
                val interestFragment = `__arguments` as InterestFragment
                // Moves to the parent destination in the fragment's navigation graph; the fragment
                // must sit inside a NavHostFragment or findNavController throws.
                NavHostFragment.findNavController(interestFragment).navigateUp()
                return
            }

            else -> {
                // Every tag other than 0 to 4 lands here, including negative ones.
                val index = BillingListActivityNew.defaultIndex
                val billingActivity = `__arguments` as BillingListActivityNew
                // The preference holder must be non-null here; the value is stored as the string
                // "true" before the screen closes.
                billingActivity.gcmPreferences!!.setDoNotShow("true")
                billingActivity.closeScreen()
                return
            }
        }
    }
}
