package com.evdatec.ui.scanticketpage;

import com.evdatec.ui.base.BaseView;

/**
 * Scan ticket view.
 */
public interface ScanTicketView extends BaseView {
	/**
	 * Shows code scanner.
	 */
	void showScanner();

	void onTicketlessSessionError(String errorMessage);

	/**
	 * Reports a started ticketless entry.
	 */
	void showEntrySuccess();

	/**
	 * Hides loading indicator.
	 */
	void hideLoading();
	
	void showGenericError();

	void showExitSuccess();

	void showMessage(String message);

	/**
	 * Static helper that lets Java callers call onTicketlessSessionError with its argument left
	 * out.
	 */
	abstract class DefaultImpls {
		/**
		 * Calls {@link #onTicketlessSessionError} with a null message when the default argument is used.
		 */
		public static void onTicketlessSessionError$default(ScanTicketView view, String errorMessage, int mask, Object handler) {
			// A non-null handler signals a super call through this helper, which is not supported,
			// so it fails rather than passing on a wrong argument.
			if (handler != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onTicketlessSessionError");
			}
			// Bit 0 of the mask marks the message as omitted; for example, mask 1 passes null, and
			// mask 0 passes errorMessage unchanged.
			view.onTicketlessSessionError((mask & 1) != 0 ? null : errorMessage);
		}
	}
}
