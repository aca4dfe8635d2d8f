/*
 * Sits between the layout and ScanTicketModel: it forwards scanned and typed ticket numbers to the
 * model, registers itself as the model's listener, and turns model callbacks into TicketlessView
 * calls. Its only state is waitingForResult, which decides whether a ticket result restores the
 * add button or hides the scan overlay.
 */
package com.evdatec.ui.scanticketpage

import android.text.InputType
import com.evdatec.designsystem.view.button.ButtonState

internal class ScanTicketPresenterImpl(
    private val view: TicketlessView,
    private val model: ScanTicketModel
) : ScanTicketCallbacks, ScanTicketView {

    /**
     * Set to true while the ticket input has focus (onScanStop) and reset when it loses focus
     * (stopWaitingForResult). showMessage reads it.
     */
    private var waitingForResult = false

    init {
        // Registration happens at construction, before checkPendingTicketless triggers model.load.
        model.setListener(this)
    }

    /**
     * Disables the add button and marks it loading while a manual entry is submitted.
     */
    private fun showLoginButtonIdle() {
        view.setLoginButtonState(
            ButtonState.ButtonStateBuilder().setEnabled(false).setLoading(true).build()
        )
    }

    private fun showLoginButtonLoading() {
        view.setLoginButtonState(
            ButtonState.ButtonStateBuilder().setEnabled(true).setLoading(false).build()
        )
    }

    /**
     * Maps the model's showScanner to the view's loading dialog.
     */
    override fun showScanner() {
        view.showLoading()
    }

    override fun checkPendingTicketless() {
        model.load()
    }

    /**
     * A null message falls back to the unrecognized-code error.
     */
    override fun onTicketlessSessionError(message: String?) {
        if (message != null) {
            view.showMessage(message)
        } else {
            view.showUnrecognizedError()
        }
    }

    override fun showEntrySuccess() {
        view.showEntrySuccess()
    }

    override fun stopWaitingForResult() {
        waitingForResult = false
    }

    override fun onCodeScanned(value: String) {
        // The overlay appears before submission and is hidden again by showMessage or by the
        // layout's restart.
        view.showScanOverlay()
        model.setTicketNumber(value)
        model.submitScannedTicket()
    }

    override fun setInputTypeListener(block: (Int) -> Unit) {
        block(if (model.isAlphanumericTicket()) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER)
    }

    override fun onScanStart() {
        view.onSubmitted()
    }

    override fun onScanStop() {
        waitingForResult = true
    }

    override fun onManualEntry(value: String) {
        showLoginButtonIdle()
        model.setTicketNumber(value)
        model.submitManualTicket()
    }

    override fun hideLoading() {
        // Maps hideLoading to showExitButton, which opens LoginActivity.
        view.showExitButton()
    }

    override fun showGenericError() {
        view.showGenericError()
    }

    override fun showExitSuccess() {
        view.showExitSuccess()
    }

    override fun showMessage(ticketNumber: String) {
        // While the field is focused, the add button is re-enabled; otherwise the scan overlay is
        // hidden. The ticket opens in both cases.
        if (waitingForResult) {
            showLoginButtonLoading()
        } else {
            view.hideScanOverlay()
        }
        view.openTicket(ticketNumber)
    }
}
