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
	 * Hides a loading indicator.
	 */
	void hideLoading();

	/**
	 * Opens the ticketless exit success screen.
	 */
	void showExitSuccess();

	/**
	 * Shows entry button.
	 */
	void showEntryButton();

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
	 * Clears input field.
	 */
	void clearInput();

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
