/*
 * Handles what the user enters on the ticket-scan screen. A plain ticket number is stored and
 * echoed. A ticketless URL is accepted only in the Canada market with the feature flag on and the
 * required substrings present. The URL is parsed into a `TicketlessLink`: for a logged-in user, an
 * entry link starts a session, and an exit link first fetches in-progress reservations and then
 * ends the session with the found confirmation number. Otherwise the link is saved and the scanner
 * shown, and `checkPendingTicketless` replays it once the user is logged in. Every outcome reaches
 * the UI through `presenter` callbacks.
 */
package com.evdatec.ui.scanticketpage

import app.account2.AccountView
import app.analytics.Analytics
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.EndParkingSessionInfoRequest
import com.evdatec.data.dto.api.reservation.request.EndTicketlessSessionRequest
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.request.StartParkingSessionInfoRequest
import com.evdatec.data.dto.api.reservation.request.StartTicketlessSessionRequest
import com.evdatec.data.dto.api.reservation.response.ReservationsInfoResponse
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.location.Country
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.TicketlessLink
import com.evdatec.domain.model.reservation.isEntry
import com.evdatec.domain.model.reservation.isExit
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.TicketlessLinkManager
import com.evdatec.manager.TicketManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import featureflag.FeatureFlagController
import app.network2.ApiResponseListener
import reservation.api.client.ReservationsApi

class ScanTicketPresenter(
    private var ticketManager: TicketManager,
    private var ticketlessManager: TicketlessLinkManager,
    private val analytics: Analytics,
    private val appConfigManager: AppConfigManager,
    private val accountManager: AccountView,
    private val reservationsApi: ReservationsApi,
    private val featureFlagController: FeatureFlagController
) : ScanTicketModel() {

    /**
     * Compares the configured country with `Country.CANADA`.
     */
    override fun isCanadaMarket(): Boolean =
        appConfigManager.getConfig().country == Country.CANADA

    override fun checkPendingTicketless() {
        val link = ticketlessManager.getTicketlessLink()

        // The pending link is cleared and sent only for a logged-in user. A logged-out user keeps
        // it for a later check.
        if (link != null && accountManager.isLoggedIn) {
            // Cleared before handling, so a later check cannot send the same link twice.
            ticketlessManager.clearTicketlessLink()
            handleTicketlessLink(link)
        }
    }

    override fun onTicketScanned() {
        // The event records whether the user was logged in.
        analytics.logEvent("ticket_number_scanned", accountManager.isLoggedIn)
    }

    override fun onTicketManuallyEntered() {
        analytics.logEvent("ticket_number_manual", accountManager.isLoggedIn)
    }

    /**
     * Any input not taken as a ticketless URL is stored verbatim as the ticket number. A URL that
     * passes the check but fails parsing gives a null link and a session error.
     */
    override fun onTicketNumberSubmitted(ticketNumber: String) {
        if (isTicketlessUrl(ticketNumber)) {
            handleTicketlessLink(parseTicketlessLink(ticketNumber))
        } else {
            ticketManager.setTicketNumber(ticketNumber)
            presenter.showMessage(ticketNumber)
        }
    }

    private fun isTicketlessUrl(url: String): Boolean {
        // Short-circuit order means the feature flag is read only in the Canada market.
        return isCanadaMarket()
                && isTicketlessFeatureEnabled
                && hasRequiredParams(url)
    }

    private val isTicketlessFeatureEnabled: Boolean
        get() = featureFlagController.isEnabled(FeatureFlag.TICKETLESS_ENTRY_EXIT_FEATURE)

    /**
     * Plain substring checks anywhere in the string, not real parameter parsing, so a passing URL
     * can still lack a parameter and parse to null.
     */
    private fun hasRequiredParams(url: String): Boolean {
        return url.contains("/ticketless") &&
                url.contains("intercom") &&
                url.contains("location") &&
                url.contains("mode")
    }

    /**
     * For "…/ticketless?location=L1&intercom=I2&mode=entry" this gives location L1 and intercom
     * I2, and mode is kept only if `TicketlessLink.isEntryOrExit` accepts it. Any missing value
     * yields null.
     */
    private fun parseTicketlessLink(url: String): TicketlessLink? {
        val params = parseQueryParams(url)
        val location = params["location"] ?: return null
        val intercom = params["intercom"] ?: return null
        val mode = parseMode(params) ?: return null
        return TicketlessLink(location, intercom, mode)
    }

    private fun parseQueryParams(url: String): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // A URL with more than one "?" splits into three or more parts and yields an empty map.
        val queryString = url.split("?")
        if (queryString.size == 2) {
            val pairs = queryString[1].split("&")
            for (pair in pairs) {
                val keyValue = pair.split("=")
                // Pairs such as "flag" or "a=b=c" are skipped. A repeated key keeps its last
                // value, and values are not URL-decoded.
                if (keyValue.size == 2) {
                    params[keyValue[0]] = keyValue[1]
                }
            }
        }
        return params
    }

    private fun parseMode(params: Map<String, String>): String? {
        val rawMode = params["mode"] ?: return null
        return if (TicketlessLink.isEntryOrExit(rawMode)) rawMode else null
    }

    private fun handleTicketlessLink(link: TicketlessLink?) {
        // Branches are tried in order. A logged-out user, or a logged-in user whose link is
        // neither entry nor exit, gets the link saved and the scanner shown.
        when {
            link == null -> presenter.onTicketlessSessionError(null)
            accountManager.isLoggedIn && link.isEntry() -> startEntrySession(link)
            accountManager.isLoggedIn && link.isExit() -> fetchReservationsForExit(link)
            else -> {
                ticketlessManager.saveTicketlessLink(link)
                presenter.showScanner()
            }
        }
    }

    private fun startEntrySession(link: TicketlessLink) {
        // Fixed source "INTERCOM" and mode "entry", with the gate id, language, user `idV3` and
        // location from the link and account.
        val request = StartTicketlessSessionRequest(
            StartParkingSessionInfoRequest(
                link.gateId,
                accountManager.languageCode,
                "INTERCOM",
                accountManager.userInfo.idV3,
                link.location,
                "entry"
            )
        )

        reservationsApi.startTicketlessSession(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                // The response body is not read; any successful response counts as entry success.
                presenter.showEntrySuccess()
            }

            override fun onApiError(apiError: ApiException) {
                presenter.onTicketlessSessionError(ErrorMessages.getErrorMessage(apiError))
            }

            override fun onFailure() {
                presenter.onTicketlessSessionError(null)
            }

            override fun onNetworkError() {
                // A network error shows the looked-up no-connection message instead of a null one.
                presenter.onTicketlessSessionError(ErrorMessages.lookupErrorMessage("no_network_connection"))
            }
        })
    }

    /**
     * Looks up the user's in-progress reservations by session token to find the confirmation number
     * for the exit request.
     */
    private fun fetchReservationsForExit(link: TicketlessLink) {
        val request = ReservationInfoRequest(
            accountManager.sessionToken,
            ParkingStatus.IN_PROGRESS.status,
        )

        reservationsApi.getReservationInfo(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                // The confirmation number may be empty when nothing matches, and the end-session
                // request is still sent.
                val responseModel = ResponseJsonMapper.responseToObject(response, ReservationsInfoResponse::class.java)
                val confirmationNumber = responseModel.findConfirmationNumber(link)
                sendEndSessionRequest(link, confirmationNumber)
            }

            override fun onApiError(apiError: ApiException) {
                presenter.onTicketlessSessionError(ErrorMessages.getErrorMessage(apiError))
            }

            override fun onFailure() {
                // On this path a failure shows the presenter's generic error instead of a session
                // error.
                presenter.showGenericError()
            }

            override fun onNetworkError() {
                presenter.onTicketlessSessionError(ErrorMessages.lookupErrorMessage("no_network_connection"))
            }
        })
    }

    /**
     * Takes the first reservation at the link's location with ticketless entry available. A null
     * list or no match gives "".
     */
    private fun ReservationsInfoResponse.findConfirmationNumber(link: TicketlessLink): String {
        return this.reservations
            ?.firstOrNull { it.locationId == link.location && it.isTicketlessEntryAvailable }
            ?.confirmationNumber ?: ""
    }

    private fun sendEndSessionRequest(link: TicketlessLink, confirmationNumber: String) {
        // Same fields as the entry request plus the confirmation number, with mode passed by name
        // as "exit".
        val request = EndTicketlessSessionRequest(
            EndParkingSessionInfoRequest(
                link.gateId,
                accountManager.languageCode,
                "INTERCOM",
                accountManager.userInfo.idV3,
                link.location,
                confirmationNumber,
                mode = "exit",
            )
        )

        reservationsApi.endTicketlessSession(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                presenter.showExitSuccess()
            }

            override fun onApiError(apiError: ApiException) {
                presenter.onTicketlessSessionError(ErrorMessages.getErrorMessage(apiError))
            }

            override fun onFailure() {
                presenter.showGenericError()
            }

            override fun onNetworkError() {
                presenter.onTicketlessSessionError(ErrorMessages.lookupErrorMessage("no_network_connection"))
            }
        })
    }
}
