/*
 * Receives the result of the chat-count check and then either shows the premium dialog or fills
 * the template and moves to the progress chat. When isPremium is true and the stored count equals
 * count, only the dialog is shown. In the other true case the form is submitted and the stored
 * count rises by one. When isPremium is false, the form is submitted without any count check or
 * increment.
 */
package com.example.chatgpt.chat.ui

import android.os.Bundle
import androidx.navigation.Navigation
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.chat.model.DynamicQuestionModel

internal class GenerateReplyCallback(
    private val fragment: DynamicChatFragment,
    private val list: List<DynamicQuestionModel>
) : (Boolean, Int) -> Unit {

    override fun invoke(isPremium: Boolean, count: Int) {
        if (isPremium) {
            val n = fragment.chatCountManager?.getChatCount()
            // Example: a stored count of 5 with count 5 shows the dialog, while a stored 4 submits
            // the form and stores 5. A null manager always submits.
            if (n != null && n == count) {
                fragment.showChatPremiumDialog(ChatPremiumDialogCallback(fragment))
            } else {
                val listAfterSubmit: MutableList<String> = mutableListOf()
                val subquestions = mutableMapOf<String, String>()

                list.forEach {
                    listAfterSubmit.add(it.question + it.userAnswer)
                    // Tags and answers are trimmed the same way as in the fragment's submit bar,
                    // so both paths produce the same prompt.
                    subquestions[it.tag.trim()] = it.userAnswer.trim()
                }

                val replacedString = fragment.mainQuestion?.let {
                    fragment.replacePlaceholders(it, subquestions)
                }

                val bundle = Bundle().apply {
                    putString("client_string", replacedString)
                    putString("main_string", fragment.question)
                    fragment.itemPosition?.let { putInt("item_position", it) }
                    putString("item_main_Question", fragment.mainQuestion)
                    putString("item_Question", fragment.question)
                    putBoolean("is_from_dynamic_question", true)
                }

                // Popping first makes the progress chat replace this screen rather than stack on
                // top of it.
                fragment.view?.let {
                    Navigation.findNavController(it).popBackStack()
                }

                fragment.view?.let {
                    Navigation.findNavController(it).navigate(
                        R.id.ai_nav_progress_chat,
                        bundle
                    )
                }

                // The count is raised only in this branch and after navigation starts; apply
                // writes it in the background.
                fragment.chatCountManager?.getChatCount()?.let {
                    fragment.chatCountManager?.editor?.putInt("chat_count_limit_key", it + 1)?.apply()
                }
            }

        } else {
            // Same submission as above, without reading or raising the count.
            val listAfterSubmit: MutableList<String> = mutableListOf()
            val subquestions = mutableMapOf<String, String>()

            list.forEach {
                listAfterSubmit.add(it.question + it.userAnswer)
                subquestions[it.tag.trim()] = it.userAnswer.trim()
            }

            val replacedString = fragment.mainQuestion?.let {
                fragment.replacePlaceholders(it, subquestions)
            }

            val bundle = Bundle().apply {
                putString("client_string", replacedString)
                putString("main_string", fragment.question)
                fragment.itemPosition?.let { putInt("item_position", it) }
                putString("item_main_Question", fragment.mainQuestion)
                putString("item_Question", fragment.question)
                putBoolean("is_from_dynamic_question", true)
            }


            fragment.view?.let {
                Navigation.findNavController(it).popBackStack()
            }

            fragment.view?.let {
                Navigation.findNavController(it).navigate(
                    R.id.ai_nav_progress_chat,
                    bundle
                )
            }
        }
    }
}
