/*
 * Shows the feature flags from FeatureFlagsViewModel in a RecyclerView and sends each toggle back
 * to it. Each list from the view model's flags LiveData is wrapped into RecyclerItems and
 * submitted to the adapter. An adapter click calls updateFlag, which publishes a new list that
 * comes back through the same observer.
 */
package com.evdatec.ui.debugmenu.fragment.featureflags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.RecyclerFrameBinding
import com.evdatec.adapter.FeatureFlagAdapter
import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel
import app.diffing.ListItemType
import app.diffing.RecyclerItem

class FeatureFlagsFragment(
    private val viewModel: FeatureFlagsViewModel
) : Fragment() {

    private lateinit var featureFlagsAdapter: FeatureFlagAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: RecyclerFrameBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerFrameBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be created before observing, because onFeatureFlagList uses the
        // lateinit adapter and would throw if a list arrived first.
        setUpRecycler()
        observeFeatureFlags()
    }

    private fun observeFeatureFlags() {
        viewModel.flags.observe(viewLifecycleOwner, Observer { flags ->
            onFeatureFlagList(flags)
        })
    }

    private fun onFeatureFlagList(flags: List<FeatureFlagDomainModel>) {
        val items = flags.map { RecyclerItem(it, viewType = ListItemType.DATA) }
        featureFlagsAdapter.submitList(items)
    }

    private fun setUpRecycler() {
        featureFlagsAdapter = FeatureFlagAdapter { item ->
            viewModel.updateFlag(item)
        }

        binding?.recyclerView?.adapter = featureFlagsAdapter
    }

}
