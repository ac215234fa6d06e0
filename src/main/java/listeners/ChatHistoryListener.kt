/*
 * Three callbacks that a chat fragment uses to report its messages, its loading state and refresh
 * requests to its host.
 */
package listeners

import com.example.chatgpt.chat.model.Message

/** The host of a ChatFragment: it shows the loading state and keeps the conversation. */
interface ChatHistoryListener {
    fun saveHistory(messages: ArrayList<Message>)
    fun setLoading(isLoading: Boolean)
    fun refresh()
}
