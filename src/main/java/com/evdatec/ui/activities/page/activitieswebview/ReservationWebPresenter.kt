/*
 * Presenter for the receipt web screen that either fetches a reservation's receipt HTML from the
 * reservations API or hands a parking pass URL straight to the view. For a receipt, it builds the
 * request from the account manager's user info, and each of the four callback outcomes clears the
 * loading state before it shows either the HTML or an error. For a pass link, it turns loading on
 * and leaves the view to clear it once the page finishes.
 */
package com.evdatec.ui.activities.page.activitieswebview

import app.account2.AccountView
import account.errors.ErrorMessages
import app.mvp.AccountAddCreditCardContract
import app.network2.ApiResponseListener
import com.google.gson.JsonObject
import com.evdatec.Indigo
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.GetReservationReceiptRequest
import com.evdatec.data.dto.api.reservation.response.ReservationItemResponse
import com.evdatec.model.mapper.ResponseJsonMapper

class ReservationWebPresenter(
    view: ActivitiesWebView,
    model: ActivitiesWebViewPresenter,
    private val accountManager: AccountView
) : WebViewPresenter(view, model), AccountAddCreditCardContract {

    override fun loadReservationReceipt(id: String) {
        view?.setLoading(true)
        // The request's token field is filled from this value.
        val userToken = accountManager.languageCode

        val userInfo = accountManager.userInfo

        val request =
            GetReservationReceiptRequest(
                reservationId = id,
                email = userInfo.email,
                iSOLanguageCode = null,
                token = userToken
            )

        Indigo.appComponent.reservationsApi().getReservationReceipt(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                // The JSON body is mapped onto ReservationItemResponse, and only its
                // reservationHtml is used.
                val dto = ResponseJsonMapper.responseToObject(response, ReservationItemResponse::class.java)
                view?.setLoading(false)
                // A null reservationHtml is shown as an empty page rather than an error.
                view?.showHtml(dto.reservationHtml ?: "")
            }

            override fun onApiError(apiException: ApiException) {
                view?.setLoading(false)
                view?.showError(ErrorMessages.getErrorMessage(apiException))
            }

            override fun onFailure() {
                view?.setLoading(false)
                view?.showServerError()
            }

            override fun onNetworkError() {
                view?.setLoading(false)
                view?.showNetworkError()
            }
        })
    }

    /**
     * Loading is not cleared here; the activity's WebViewClient hides the progress bar when the
     * page whose URL matches the one passed to loadUrl finishes.
     */
    override fun openParkingPassLink(parkingPassLink: String) {
        view?.setLoading(true)
        view?.loadUrl(parkingPassLink)
    }
}
