package com.evdatec.ui.mostpopularproduct;

import java.util.List;

import app.mvp.ViewCallbacks;
import com.evdatec.designsystem.view.button.ButtonState;

public interface MostPopularProductButtonsView extends ViewCallbacks {
    void showRecommendations(List recommendations);

    void hideRecommendations();

    void setButtonState(ButtonState state);

    void showLoading();

    void hideLoading();

    void showNetworkError();

    void showGenericError();

    /**
     * A single call that covers both the showNetworkError and showGenericError states.
     */
    void hideErrors();
}
