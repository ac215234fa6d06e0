/*
 * Writes an arrived chat answer into the fragment chosen by type. Type 0 clears the question box
 * and stops loading, then, only for status "200", appends the answer to the ChatFragment's
 * messages and rebuilds the list. Any other type shows the answer in the ProgressChatFragment
 * through a typing animation and stores the question and answer at the front of the saved history.
 */
package com.example.chatgpt.chat.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatAdapter
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R
import com.example.chatgpt.base.BaseActivity
import com.example.chatgpt.base.BaseFragment
import com.example.chatgpt.chat.model.HistoryModelData
import com.example.chatgpt.chat.model.Message
import com.example.chatgpt.retrofit.responce.chatgpt.ChatGPTResponce
import com.example.chatgpt.utils.TypeWriterTextView
import com.google.gson.Gson
import prefs.ChatCountPreferences as AdsHelper
import listener.TypewriterLayoutListener

class ChatResponseRunnable(
    val f: BaseFragment,
    val response: ChatGPTResponce,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val f = f as ChatFragment

                // Input is cleared and loading stopped before the status check, so a failed
                // response still ends the loading state but adds no message.
                f.binding?.etQuestion?.setText("")
                (f.activity as BaseActivity).hideKeyBoard(f.view)

                f.chatHistoryListener.setLoading(false)

                if (response.status == "200") {
                    println("ChatFragment.writeAnswer dfasjhlksjdlfshk ${response.answer}")
                    f.messages.add(Message(response.answer, false))

                    f.chatHistoryListener.setLoading(false)

                    // A new adapter is built over the full message list each time. Its callback
                    // sets canSaveHistory to the opposite of the flag it reports.
                    val adapter = ChatAdapter(f.messages, f) { f.canSaveHistory = !it }
                    f.binding?.messageRecyclerView?.adapter = adapter
                    f.binding?.messageRecyclerView?.layoutManager = LinearLayoutManager(f.context)
                    // Scrolls to the last index. With three messages that is position 2, the
                    // answer just added.
                    f.binding?.messageRecyclerView?.scrollToPosition(f.messages.size - 1)

                }
            }

            else -> {
                // Progress Fragment Response Writter

                var f = f as ProgressChatFragment
               f.binding.loadingLayout.visibility = View.GONE
                f.binding.answerLayout.visibility = View.VISIBLE
                val strAns = response.answer
               // Copy and share stay hidden until the typing animation reports that it has
               // stopped.
               f.binding.copyShareContainer.visibility = View.GONE
                f.binding.headerText?.text = f.headerText

                // Restart the typing animation with the new answer
                val typeWriter = f.binding.typewriter
                typeWriter?.waitForLayout = false
                if (typeWriter != null) {
                    val text = strAns.toString()
                    if (typeWriter.waitForLayout) {
                        typeWriter.layoutListener = TypewriterLayoutListener(typeWriter, text)
                        typeWriter.viewTreeObserver.addOnGlobalLayoutListener(typeWriter.layoutListener)
                    }
                    // Resetting charIndex to 0 and clearing the shown text makes the animation
                    // start from the first character of the new answer.
                    typeWriter.textToType = text
                    typeWriter.charIndex = 0
                    typeWriter.text = ""
                    val handler = typeWriter.typingHandler
                    val characterAdder = typeWriter.characterAdder
                    // Pending typing steps are removed before one is posted, so an earlier
                    // answer's loop does not keep adding characters alongside the new one.
                    handler.removeCallbacks(characterAdder)
                    handler.postDelayed(characterAdder, typeWriter.charDelay)
                }

                f.binding.typewriter?.setOnAnimationChangeListener(object :
                    TypeWriterTextView.OnAnimationChangeListener {
                    override fun onAnimationRun(isRunning: Boolean) {
                        // Only the stop event acts. The response is marked ready, copy and share
                        // appear, and the button icon is set.
                        if (!isRunning) {
                         f.isResponseReady = true
                         f.binding.copyShareContainer.visibility = View.VISIBLE
                         f.binding.pauseResume.setImageResource(R.drawable.ic_tts)
                        }
                    }

                })
                // History is written only when both the question and the context are non-null.
                f.question?.let {
                    f.context?.let { ctx ->
                        val sharedPrefHandler =
                            AdsHelper(ctx)
                        val data =
                            ArrayList<HistoryModelData>()
                        val timestamp = System.currentTimeMillis().toString()
                        // The new entry goes first and stored entries follow in their loaded
                        // order, each rebuilt with its last field false. With two stored items the
                        // saved list holds three, newest at index 0.
                        data.add(
                            HistoryModelData(
                                it, strAns, timestamp, false
                            )
                        )
                        val gson = Gson()
                        if (sharedPrefHandler.loadHistory() != null) {
                            if (sharedPrefHandler.loadHistory()?.size!! > 0) {
                                for (cItem2 in sharedPrefHandler.loadHistory()!!) {
                                    val singleC =
                                        HistoryModelData(
                                            cItem2.question,
                                            cItem2.answer,
                                            cItem2.date,
                                            false
                                        )
                                    data.add(singleC)
                                }
                            }
                        }
                        val json = gson.toJson(data)
                        val editor = sharedPrefHandler.editor
                        // The whole list replaces the JSON stored under history_data, and commit
                        // writes it synchronously before returning.
                        editor.putString("history_data", json)
                        editor.commit()
                    }
                }
            }
        }
    }
}
