/*
 * Closed set of destinations the splash can open, each handled in SplashFragment.navigateTo.
 */
package com.evdatec.ui.splash

sealed class SplashRoutableScreen {
    object MainRoute : SplashRoutableScreen()
    object OnboardingMainRoute : SplashRoutableScreen()
    object OnboardingPromoRoute : SplashRoutableScreen()
    object MissingAccountInfoRoute : SplashRoutableScreen()
}
