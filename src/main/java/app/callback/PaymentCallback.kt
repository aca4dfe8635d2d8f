package app.callback

/**
 * Passed along with a payment to the PSP (PspService.pay); its callers override nothing.
 */
interface PaymentCallback
