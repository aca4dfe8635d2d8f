/*
 * Shows a progress loader while startup work runs in SplashViewModel, then opens the next
 * activity. Observers are bound to the view lifecycle in onViewCreated. Each onResume restarts
 * loading and the readiness check, and onPause cancels the pending timeout. Every route finishes
 * the host activity after starting its target, so Back does not return to the splash. The binding
 * is nulled in onDestroyView, so later progress updates do nothing.
 */
package com.evdatec.ui.splash

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ProgressLoaderBinding
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.livedata.observeEvent
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.missingaccountinformation.MissingAccountInformationActivity
import com.evdatec.ui.onboarding.OnboardingActivity

class SplashFragment(private val viewModel: SplashViewModel) : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ProgressLoaderBinding? = null

    private fun observeViewModel() {
        // Both streams are observed with the view's lifecycle owner, so delivery stops once the
        // view is destroyed.
        viewModel.states.observeEvent(viewLifecycleOwner, ::render)
        viewModel.navigation.observeEvent(viewLifecycleOwner, ::navigateTo)
    }

    private fun render(state: SplashScreenState) {
        when (state) {
            SplashScreenState.IdleState -> hideProgress()
            SplashScreenState.LoadingState -> showProgress()
        }
    }

    private fun showProgress() {
        binding?.progressLoader?.makeVisible()
    }

    private fun hideProgress() {
        binding?.progressLoader?.makeGone()
    }

    private fun navigateTo(route: SplashRoutableScreen) {
        // This when is exhaustive over the sealed route class, so adding a route requires a branch
        // here.
        when (route) {
            SplashRoutableScreen.MainRoute -> {
                val intent = Intent(requireActivity(), MainActivity::class.java).also {
                    // Only the presence of the extra in the launching intent is checked; the
                    // forwarded intent always carries the value 1.
                    if (requireActivity().intent.hasExtra("NOTIFICATION_EXTRA")) {
                        it.putExtra("NOTIFICATION_EXTRA", 1)
                    }
                }
                startActivity(intent)
                requireActivity().finish()
            }

            SplashRoutableScreen.OnboardingMainRoute -> {
                OnboardingActivity.start(requireActivity(), "ONBOARDING_MAIN")
                requireActivity().finish()
            }
            SplashRoutableScreen.OnboardingPromoRoute -> {
                OnboardingActivity.start(requireActivity(), "ONBOARDING_PROMO")
                requireActivity().finish()
            }
            SplashRoutableScreen.MissingAccountInfoRoute -> {
                startActivity(MissingAccountInformationActivity.createIntent(requireActivity(), true))
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressLoaderBinding.inflate(inflater, container, false)
        // Non-null here because it was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Sets the window background to white as the splash view goes away.
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the timeout from firing while paused; onResume schedules a new one.
        viewModel.cancelTimeout()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts the whole load again, including all network requests.
        viewModel.startLoading()
        viewModel.checkLocationPermission(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
}
