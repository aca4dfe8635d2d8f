/*
 * View holder that only wraps the root of a TextViewBinding and binds no data.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBinding

class ProgressViewHolder(binding: TextViewBinding) : RecyclerView.ViewHolder(binding.root)
