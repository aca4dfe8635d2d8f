/*
 * Lists feature flags in a RecyclerView and sends each edit back to DebugSettingsViewModel. The
 * adapter is built with a callback to updateFlag. The view model's flags LiveData, observed with
 * the view lifecycle, is wrapped as DATA RecyclerItems and submitted to the adapter. An edit
 * therefore comes back as a refreshed list.
 */
package com.evdatec.ui.debugmenu.fragment.debugsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RecyclerBinding
import app.diffing.ListItemType
import app.diffing.RecyclerItem
import com.evdatec.adapter.FeatureFlagAdapter
import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel

class DebugSettingsFragment(
    private val viewModel: DebugSettingsViewModel
) : Fragment() {

    private var binding: RecyclerBinding? = null
    /**
     * Assigned in setupRecyclerView, which runs before observeViewModel in onViewCreated, so the
     * adapter exists before any list arrives.
     */
    private lateinit var featureFlagsAdapter: FeatureFlagAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        featureFlagsAdapter = FeatureFlagAdapter { it -> viewModel.updateFlag(it) }
        binding?.recyclerView?.adapter = featureFlagsAdapter
    }

    private fun observeViewModel() {
        viewModel.flags.observe(viewLifecycleOwner) { onDebugSettingsList(it) }
    }

    private fun onDebugSettingsList(flags: List<FeatureFlagDomainModel>) {
        featureFlagsAdapter.submitList(flags.map { RecyclerItem(it, ListItemType.DATA) })
    }
}
