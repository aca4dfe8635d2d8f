/*
 * Parcelable splash UI state: LoadingState shows the progress loader, IdleState hides it.
 */
package com.evdatec.ui.splash

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SplashScreenState : Parcelable {
    @Parcelize
    object IdleState : SplashScreenState()

    @Parcelize
    object LoadingState : SplashScreenState()
}
