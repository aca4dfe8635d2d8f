/*
 * Callbacks for a payment attempt's outcome: success, failure, API or network errors, unknown
 * status, 3-D Secure steps, or a created Pix QR session.
 */
package com.evdatec.domain.model.payment

interface TransactionListener {
    fun onFailure()
    fun onApiError(message: String)
    fun on3DRequired(url: String, data: String)
    fun on3DAuthError()
    fun onSuccessfulPayment()
    fun onNetworkError()
    fun onPaymentStatusUnknown()
    fun on3DRequired(url: String)
    fun onPixPurchaseSessionCreated(pixPurchaseQrCodeDomainModel: PixPurchaseQrCodeDomainModel)
}
