/*
 * Builds the chat view models for ViewModelProvider, all from one Repository. When no kind is
 * given, it makes a GptViewModel.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.chatgpt.retrofit.repository.Repository
import com.example.chatgpt.viewmodel.ChatGptViewModel
import com.example.chatgpt.viewmodel.ChatRandomViewModel
import com.example.chatgpt.viewmodel.ChatViewModel
import com.example.chatgpt.viewmodel.GptViewModel

/** Makes the view model a screen asks for: 0 ChatGptViewModel, 1 ChatViewModel, 2 GptViewModel, else ChatRandomViewModel. */
class ChatViewModelFactory(private val repository: Repository?, private val kind: Int = 2) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A null repository is replaced by a new Repository on every create call, so models made
        // by the same factory then don't share it.
        val repo = repository ?: Repository()
        return when (kind) {
            0 -> ChatGptViewModel(repo)
            1 -> ChatViewModel(repo)
            2 -> GptViewModel(repo)
            else -> ChatRandomViewModel(repo)
        } as T
    }
}
