/*
 * Shows a static screen by inflating one layout, with no logic beyond the inherited toast helper.
 */
package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

class InstructionFragment : ToastFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view itself.
        return inflater.inflate(R.layout.fragment_instruction, container, false)
    }
}
