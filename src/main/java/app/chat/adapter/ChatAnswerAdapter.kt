/*
 * Runs one RecyclerView in one of two modes fixed at construction: categories or questions. Each
 * public constructor fills one list and listener pair and passes null for the other. Whichever
 * list is non-null then decides the row layout, the item count and how each row is bound.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.chatgpt.retrofit.interfaces.CatItemClickListener
import com.example.chatgpt.retrofit.interfaces.ForYouClickListener
import com.example.chatgpt.retrofit.responce.categoryApi.CategoryData
import com.example.chatgpt.retrofit.responce.question.QuestionData
import com.zennolin.askai.gpt.chatbot.aichat.chatgpt.chatapp.aihomework.R

/** The AI-entry lists: categories, whose tap names the category, or questions, whose tap opens them. */
class ChatAnswerAdapter private constructor(
    private val context: Context,
    private val categories: List<CategoryData>?,
    private val categoryListener: CatItemClickListener?,
    private val questions: List<QuestionData>?,
    private val questionListener: ForYouClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(context: Context, categories: List<CategoryData>, listener: CatItemClickListener) :
        this(context, categories, listener, null, null)

    constructor(context: Context, questions: List<QuestionData>, listener: ForYouClickListener) :
        this(context, null, null, questions, listener)

    /**
     * Only one list is ever non-null here, so this is that list's size; 0 is a fallback.
     */
    override fun getItemCount() = categories?.size ?: questions?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Every row of one adapter uses the same layout, so viewType is ignored.
        return if (categories != null) {
            CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false))
        } else {
            QuestionRowViewHolder(inflater.inflate(R.layout.item_question_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val category = categories!![position]
            holder.nameText.text = category.name
            // The tap passes on only the category id, captured when the row was bound.
            holder.container.setOnClickListener { categoryListener?.onCatItemClicked(category.id) }
        } else if (holder is QuestionRowViewHolder) {
            val question = questions!![position]
            holder.title.text = question.client_question
            // A new listener on each bind captures this question and position, so a recycled row's
            // tap follows the row it currently shows.
            holder.container.setOnClickListener(ItemClickListener(questionListener, question, position, 0))
        }
    }
}
