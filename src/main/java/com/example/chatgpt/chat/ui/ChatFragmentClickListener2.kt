/*
 * Handles clicks for three chat screens, choosing the behaviour from type and casting f and
 * binding to the classes that case expects, so a mismatched pairing fails with a
 * ClassCastException at click time. The listener keeps no state of its own. Each change goes to
 * the fragment, its adapter, the model or the navigation stack.
 */
package com.example.chatgpt.chat.ui

import android.content.res.ColorStateList
import utils.logEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.base.BaseActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.DynamicQuestionModel
import app.ui.binding.CategoryBinding

/**
 * f, binding and type are fixed per instance. binding is typed Any because each case reads it as a
 * different class: CategoryBinding, DynamicQuestionModel, a list of them, or a nullable
 * AlertDialog.
 */
class ChatFragmentClickListener2(
    val f: BaseFragment,
    val binding: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                val f = f as ChatFragment
                val binding = binding as CategoryBinding
                logEvent(f, "REPORT_DISLIKE_BTN")
                // Swaps the report's first panel for the second one, which holds the radio
                // choices.
                binding.clMain.visibility = View.GONE
                binding.cl2.visibility = View.VISIBLE
                binding.radio1.buttonTintList =
                    ColorStateList.valueOf(Color.BLACK)
                binding.radio2.buttonTintList =
                    ColorStateList.valueOf(Color.BLACK)



                // The check listener gets the same binding so it can act on this panel's views.
                binding.radioGroup.setOnCheckedChangeListener(
                    RadioCheckListener(binding)
                )
            }


            1 -> {
                val fragment = f as DynamicChatFragment
                val dModel = binding as DynamicQuestionModel
                val textOfEntry = fragment.binding?.answerInput?.text
                // Blank input is refused with a message, so the model is never marked answered
                // with empty text.
                if (textOfEntry != null && textOfEntry.isNotEmpty()) {
                    fragment.binding?.submitContainer?.visibility = View.VISIBLE
                    fragment.binding?.inputContainer?.visibility = View.GONE
                    // The answer is copied into the model before the field is cleared two lines
                    // below. Reversing them would store an empty string.
                    dModel.userAnswer = fragment.binding?.answerInput?.text.toString()
                    dModel.isWriteAnswer = true
                    fragment.binding?.answerInput?.setText("")
                    (fragment.activity as BaseActivity).hideKeyBoard(view)

                    // When an earlier answer is being edited, the flag is cleared and the whole
                    // list is redrawn so the changed row shows, then the next item loads.
                    // Otherwise the next item loads and the input opens for the first unanswered
                    // question.
                    if (fragment.isEditing) {
                        fragment.isEditing = false
                        fragment.adapter?.notifyDataSetChanged()
                        fragment.adapter?.loadNextItem()
                    } else {
                        fragment.adapter?.loadNextItem()
                        val nextIndex = fragment.findFirstUnanswered()
                        fragment.showQuestionInput(nextIndex)
                    }
                } else {
                    fragment.showMessage(fragment.getString(R.string.please_enter_the_answer))
                }
            }

            2 -> {
                val fragment = f as DynamicChatFragment
                val questionList = binding as List<DynamicQuestionModel>
                fragment.generateReply(questionList)
            }

            else -> {
                val networkDialog = f as ProgressChatFragment
                val dialog = binding as AlertDialog?
                networkDialog.view?.let {
                    // isDynamic is compared with true, so null takes the static branch.
                    if (networkDialog.isDynamic == true) {
                        // The form is reopened with its own questions and template.
                        val bundle = Bundle().apply {
                            putInt("item_position", networkDialog.positionItem)
                            putString("item_main_Question", networkDialog.mainQuestion)
                            putString("item_Question", networkDialog.question)
                        }
                        // The progress screen is popped before navigating, so going back from the
                        // reopened chat skips it.
                        Navigation.findNavController(it).popBackStack()
                        Navigation.findNavController(it)
                            .navigate(R.id.ai_dynamic_chat, bundle)

                    } else {

                        val test =
                            "resdtfyguhiop ${networkDialog.headerText} ${networkDialog.question} null"
                        println(test)
                        // The static chat shows the title and asks the same prompt again.
                        val bundle = Bundle().apply {
                            putString("client_string", networkDialog.headerText)
                            putString("item_Question", networkDialog.question)
                            putString("main_string", networkDialog.mainString)

                        }
                        Navigation.findNavController(it).popBackStack()
                        Navigation.findNavController(it)
                            .navigate(R.id.ai_nav_static_chat, bundle)
                    }
                }
                // The dialog is dismissed even when the fragment has no view and no navigation
                // happened.
                dialog?.dismiss()
            }


        }

    }
}
