/*
 * Abstract Getnet payment presenter that validates and submits GetnetInputData, with its view
 * narrowed to GetnetView.
 */
package com.evdatec.ui.psp.getnet;

import com.evdatec.domain.model.payment.GetnetInputData;
import com.evdatec.ui.base.BasePresenter;

public abstract class GetnetBasePresenter extends BasePresenter {
    /**
     * The view set by GetnetCardPresenter, under its own contract.
     */
    @Override
    public GetnetView getView() {
        // A view of another type fails here with ClassCastException; null passes through.
        return (GetnetView) super.getView();
    }

    public abstract void submitPayment(GetnetInputData getnetInputData);
    public abstract void validateInput(GetnetInputData getnetInputData);
}
