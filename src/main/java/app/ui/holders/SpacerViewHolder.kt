/*
 * View holder for an empty placeholder row; create inflates the placeholder layout with the parent
 * for layout params but leaves attaching to RecyclerView.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceholderBinding

class SpacerViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object factory {
        fun create(parent: ViewGroup): SpacerViewHolder {
            val binding = PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SpacerViewHolder(binding)
        }
    }
}
