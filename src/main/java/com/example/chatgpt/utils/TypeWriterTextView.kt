package com.example.chatgpt.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import listener.TypewriterLayoutListener
import progress.ProgressListener

class TypeWriterTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /** Hears whether the text is still being typed. */
    interface OnAnimationChangeListener : ProgressListener

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    var textToType: String? = null
    var charIndex = 0  // Index to track current character position
    var charDelay: Long = 20  // Default delay between characters (milliseconds)

    private var animationListener: ProgressListener? = null

    /** When set, typing starts only once the view is laid out, through layoutListener. */
    var waitForLayout = true
    var layoutListener: TypewriterLayoutListener? = null

    // Handler to manage delayed character updates
    val typingHandler = Handler(Looper.getMainLooper())

    // Shows the next character and schedules the following one
    val characterAdder: Runnable = object : Runnable {
        // Posted on the main looper, so each setText happens on the UI thread.
        override fun run() {
            // Without text the chain ends and nothing is reposted.
            val fullText = textToType ?: return
            // The inclusive bound lets the last pass show the whole text; after that nothing is
            // reposted and the listener hears that typing stopped.
            if (charIndex <= fullText.length) {
                // index 0 shows an empty string first.
                setText(fullText.substring(0, charIndex))
                animationListener?.onAnimationRun(true)
                charIndex++
                typingHandler.postDelayed(this, charDelay)
            } else {
                animationListener?.onAnimationRun(false)
            }
        }
    }

    /**
     * Applies only to characters posted after the change.
     */
    fun setCharacterDelay(delay: Long) {
        charDelay = delay
    }

    fun setOnAnimationChangeListener(listener: ProgressListener?) {
        animationListener = listener
    }
}
