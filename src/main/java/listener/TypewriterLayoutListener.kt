/*
 * A one-shot layout listener that resets a TypeWriterTextView's typing state and schedules its
 * characterAdder.
 */
package listener

import android.view.ViewTreeObserver
import com.example.chatgpt.utils.TypeWriterTextView

/** Starts typing text into the view once it is laid out. */
class TypewriterLayoutListener(private val view: TypeWriterTextView, private val text: String) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.textToType = text
        view.charIndex = 0
        // Removing any queued characterAdder first stops two typing runs from interleaving on the
        // same handler.
        view.typingHandler.removeCallbacks(view.characterAdder)
        view.typingHandler.post(view.characterAdder)
    }
}
