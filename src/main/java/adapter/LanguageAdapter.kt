/*
 * Shows a list of LanguageModel rows without fixing their layout: viewHolderFactory builds each
 * row's binding, and onItemSelected fills that row on every bind with the item, its position and
 * the binding.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.language.LanguageModel

/** The language list: rows come from viewHolderFactory and are filled by onItemSelected. */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    var items: ArrayList<LanguageModel>? = null
    var viewHolderFactory: ((ViewGroup, Int) -> ViewBinding)? = null
    var onItemSelected: ((LanguageModel, Int, ViewBinding) -> Unit)? = null

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewHolderFactory must be set before the list is first laid out, or the !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(viewHolderFactory!!(parent, viewType))

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onItemSelected?.invoke(items!![position], position, holder.binding)
    }
}
