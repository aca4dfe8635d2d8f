/*
 * View contract for the most-popular-product buttons. Recommendations arrive as
 * DisplayRateDomainModel lists and the primary button takes a design-system ButtonState. Errors
 * and the no-products message each have paired show and hide calls.
 */
package com.evdatec.ui.mostpopularproduct;

import com.evdatec.domain.model.reservation.DisplayRateDomainModel;

import java.util.List;

import app.mvp.ViewCallbacks;
import com.evdatec.designsystem.view.button.ButtonState;

public interface MostPopularProductButtonsView extends ViewCallbacks {
    void showRecommendations(List<DisplayRateDomainModel> recommendations);

    void showLoadingState();

    void setPrimaryButton(ButtonState state);

    void hideError();

    void showError();

    void hideNoProductsMessage();

    void showMoreButton();

    void showNoProductsMessage();
}
