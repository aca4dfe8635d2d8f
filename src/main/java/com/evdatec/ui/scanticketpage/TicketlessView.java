package com.evdatec.ui.scanticketpage;

import com.evdatec.designsystem.view.button.ButtonState;

/**
 * Ticketless view contract.
 */
public interface TicketlessView {
	/**
	 * Shows a loading indicator.
	 */
	void showLoading();

	/**
	 * Hides the overlay over the scanner.
	 */
	void hideScanOverlay();

	/**
	 * Opens the ticketless exit success screen.
	 */
	void showExitSuccess();

	/**
	 * Shows the overlay over the scanner.
	 */
	void showScanOverlay();

	/**
	 * Shows exit button.
	 */
	void showExitButton();

	void openTicket(String ticketNumber);

	/**
	 * Shows an info message.
	 *
	 * @param text message text
	 */
	void showMessage(String text);

	/**
	 * Shows the unrecognized-ticket error dialog.
	 */
	void showUnrecognizedError();

	void onSubmitted();

	/**
	 * The state is set from outside; this view keeps no button logic.
	 */
	void setLoginButtonState(ButtonState it);

	/**
	 * Opens the ticketless entry success screen.
	 */
	void showEntrySuccess();

	/**
	 * Shows the generic scan error dialog.
	 */
	void showGenericError();
}
