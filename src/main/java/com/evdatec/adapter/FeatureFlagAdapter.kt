package com.evdatec.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffing.FeatureFlagDiffCallback
import app.diffing.RecyclerItem
import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel

/**
 * One switch per feature flag (its title), as the debug menu lists them. A toggle hands the flag back
 * with its new state and its row position, which the view models use as its index.
 */
class FeatureFlagAdapter(
    private val onFlagChanged: (FeatureFlagDomainModel) -> Unit
) : ListAdapter<RecyclerItem, FeatureFlagAdapter.FlagViewHolder>(FeatureFlagDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FlagViewHolder(SwitchCompat(parent.context))

    override fun onBindViewHolder(holder: FlagViewHolder, position: Int) {
        val flag = getItem(position).itemData as FeatureFlagDomainModel
        with(holder.switch) {
            setOnCheckedChangeListener(null)
            text = flag.feature.title
            isChecked = flag.isEnabled
            setOnCheckedChangeListener { _, checked ->
                onFlagChanged(flag.copy(isEnabled = checked, position = holder.bindingAdapterPosition))
            }
        }
    }

    class FlagViewHolder(val switch: SwitchCompat) : RecyclerView.ViewHolder(switch)
}
