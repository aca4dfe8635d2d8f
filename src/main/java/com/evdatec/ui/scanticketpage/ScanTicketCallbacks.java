package com.evdatec.ui.scanticketpage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scan ticket callbacks.
 */
public interface ScanTicketCallbacks {
	/**
	 * Called when code scanning starts.
	 */
	void onScanStart();

	/**
	 * Called when code scanning stops.
	 */
	void onScanStop();

	/**
	 * Sets the listener called with the input type the ticket number takes.
	 *
	 * @param listener function called with the input type for the ticket number field
	 */
	void setInputTypeListener(Function1<Integer, Unit> listener);

	/**
	 * Called when code is manually entered by the user.
	 *
	 * @param code manually entered code
	 */
	void onManualEntry(String code);

	/**
	 * Called when the scan page is attached; checks for a pending ticketless link.
	 */
	void checkPendingTicketless();

	/**
	 * Called when a code is scanned.
	 *
	 * @param code scanned code
	 */
	void onCodeScanned(String code);

	/**
	 * Called when the ticket field loses focus; a result is no longer awaited.
	 */
	void stopWaitingForResult();
}
