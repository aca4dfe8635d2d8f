/*
 * View holder for a section header text; create inflates the header binding with the parent's
 * layout params without attaching it, and showHeader writes the string into its text view.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderTextBinding

class HeaderViewHolder(private val binding: HeaderTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun showHeader(header: String) {
        binding.textView.text = header
    }

    companion object factory {
        fun create(parent: ViewGroup): HeaderViewHolder {
            val binding = HeaderTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HeaderViewHolder(binding)
        }
    }
}
