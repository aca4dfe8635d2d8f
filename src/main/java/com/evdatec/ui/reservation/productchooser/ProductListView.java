/*
 * Callbacks for a product list screen: it shows the list with one DisplayRateDomainModel marked as
 * selected, highlights or selects rows by position, handles spinner, retry and confirmation
 * dialogs, reports errors by text or resource id, and closes or goes back.
 */
package com.evdatec.ui.reservation.productchooser;

import com.evdatec.designsystem.view.button.ButtonState;
import com.evdatec.domain.model.reservation.DisplayRateDomainModel;
import com.evdatec.model.parcel.rate.DisplayRateParcel;

import java.util.List;

import app.mvp.ViewCallbacks;

public interface ProductListView extends ViewCallbacks {
	void showProductsWithSelection(List<DisplayRateDomainModel> list, DisplayRateDomainModel displayRateDomainModel);

	void highlightPosition(int position);

	void showSpinner();

	void hideSpinner();

	void hideRetryDialog();

	void setOkResult();

	void showRetry();

	void showLoading();

	void selectPosition(int position);

	void refresh();

	void showErrorMessage(int messageRes);

	void showConfirmationDialog();

	void showRateParcel(DisplayRateParcel displayRateParcel);

	void setContinueButton(ButtonState continueButton);

	void onClose();

	void navigateBack();

	void onBack();

	void showMessage(String message);

	void showError(String message);
}
