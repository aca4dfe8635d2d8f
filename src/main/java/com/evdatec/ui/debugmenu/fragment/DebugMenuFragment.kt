/*
 * Shows two buttons that switch debug mode on or off through DebugMenuViewModel, and turns the
 * view model's state into navigation. Clicks go into the view model. Its state comes back through
 * observeEvent, tied to the view lifecycle, as a DebugMenuRoutableScreen. navigateTo maps that
 * screen to a NavDirections from DebugMenuDestinations, and the NavController's
 * navigateIfReachable performs the move. The binding exists only between onCreateView and
 * onDestroyView, so the helpers reach it through safe calls.
 */
package com.evdatec.ui.debugmenu.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.binding.TwoButtonBinding
import com.evdatec.core.extensions.navigateIfReachable
import com.evdatec.core.livedata.observeEvent

class DebugMenuFragment(
    private val viewModel: DebugMenuViewModel
) : Fragment() {

    private var binding: TwoButtonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonBinding.inflate(inflater, container, false)

        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        setupClickListeners()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // When the fragment is destroyed, the host window background is reset to white before the
        // binding is cleared.
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding = null
        super.onDestroy()
    }

    private fun setupClickListeners() = binding?.run {
        secondButton.setOnClickListener(::onCloseButtonClicked)
        firstButton.setOnClickListener(::onOpenButtonClicked)
    }

    private fun observeState() {
        viewModel.state.observeEvent(viewLifecycleOwner) { navigateTo(it) }
    }

    private fun navigateTo(screen: DebugMenuRoutableScreen) {
        when (screen) {
            DebugMenuRoutableScreen.SettingsScreen -> navigateToSettings()
            DebugMenuRoutableScreen.LogsScreen -> navigateToLogs()
            // FallbackScreen is handled as a no-op, which keeps the when exhaustive over the
            // sealed class without navigating.
            DebugMenuRoutableScreen.FallbackScreen -> {}
        }
    }

    private fun navigateToSettings() = navigateSafely(
        DebugMenuDestinations.debugSettingsDestination()
    )

    private fun navigateToLogs() = navigateSafely(
        DebugMenuDestinations.debugLogsDestination()
    )

    private fun navigateSafely(destination: NavDirections) =
        findNavController()
            .navigateIfReachable(destination)

    private fun onCloseButtonClicked(v: View) {
        viewModel.disableDebugMode()
    }

    private fun onOpenButtonClicked(v: View) {
        viewModel.enableDebugMode()
    }
}
