package com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.ui.fragments

import android.util.Log
import com.google.firebase.ml.vision.text.FirebaseVisionText

/**
 * Class representing a listener for text recognition.
 */
internal class TextFromImageListener(
    private val fragment: ResultFragment
) : (FirebaseVisionText) -> Unit {
    /**
     * Invoked with the recognized text data.
     * @param firebaseVisionText The recognized text data.
     */
    override fun invoke(firebaseVisionText: FirebaseVisionText) {
        // Each block's text is followed by a newline, so blocks "a" and "b" give "a\nb\n".
        val stringBuilder: StringBuilder = java.lang.StringBuilder()
        for (textBlock in firebaseVisionText.textBlocks) {
            stringBuilder.append(textBlock.text).append("\n")
        }
        Log.d("TAG", "getTextFromImage: >>>>>> $stringBuilder")
        // The text is empty only when there are no blocks at all.
        val result: String =
            if (stringBuilder.toString() != "") stringBuilder.toString() else "No Text Found!"
        fragment.binding.resultText.setText(result)
        fragment.binding.resultText.setCursorVisible(true)
    }
}
