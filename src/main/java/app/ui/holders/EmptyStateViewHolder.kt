/*
 * View holder that shows a single caption text; create inflates the binding against the parent
 * without attaching it, leaving RecyclerView to attach the view, and showEmptyText sets the
 * message.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CaptionTextBinding

class EmptyStateViewHolder(
    private val binding: CaptionTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun showEmptyText(emptyText: String) {
        binding.textView.text = emptyText
    }

    companion object factory {
        fun create(parent: ViewGroup): EmptyStateViewHolder {
            val binding = CaptionTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmptyStateViewHolder(binding)
        }
    }
}
