package com.example.chatgpt.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import listener.ProgressListener
import listener.TypewriterLayoutListener

class TypeWriterTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    private var text: String? = null
    private var index = 0  // Index to track current character position
    private var characterDelay: Long = 20  // Default delay between characters (milliseconds)

    private var animationListener: ProgressListener? = null
    private var isRunning = true

    private var completionListener: TypewriterLayoutListener? = null

    // Handler to manage delayed character updates
    private val handler = Handler(Looper.getMainLooper())

    // Shows the next character and schedules the following one
    private val typeRunnable: Runnable = object : Runnable {
        // Posted on the main looper, so each setText happens on the UI thread.
        override fun run() {
            // Without text the chain ends and nothing is reposted.
            val fullText = text ?: return
            // The inclusive bound lets the last pass show the whole text; after that nothing is
            // reposted.
            if (index <= fullText.length) {
                // index 0 shows an empty string first.
                setText(fullText.substring(0, index))
                index++
                handler.postDelayed(this, characterDelay)
            }
        }
    }

    /**
     * Applies only to characters posted after the change.
     */
    fun setCharacterDelay(delay: Long) {
        characterDelay = delay
    }

    fun setOnAnimationChangeListener(listener: ProgressListener?) {
        animationListener = listener
    }
}
