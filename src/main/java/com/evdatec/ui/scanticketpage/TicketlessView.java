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
	 * Navigates back to the previous screen.
	 */
	void navigateBack();

	/**
	 * Shows entry button.
	 */
	void showEntryButton();

	/**
	 * Shows exit button.
	 */
	void showExitButton();

	void showError(String text);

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
	 * Shows a timeout message.
	 */
	void showTimeout();

	/**
	 * Separate from showTimeout, so a timeout can be shown without offering a retry.
	 */
	void showRetry();
}
