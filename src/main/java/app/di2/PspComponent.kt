package app.di2

import app.payment.GetnetPspProvider
import app.psp.PspService
import com.evdatec.domain.model.payment.PSPConfig

/**
 * The card PSP as the purchase screens reach it from the app component (psp, paymentManager()).
 * Here rather than in AppComponent while PspService waits for the start loop.
 */
val AppComponent.psp: PspService
    get() = GetnetPspProvider(PSPConfig())

fun AppComponent.paymentManager(): PspService = psp

val AppComponent.pspService: PspService
    get() = psp

fun AppComponent.pspService(): PspService = psp
