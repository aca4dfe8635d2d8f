package com.evdatec.ui.accountpage.accountpromotions;

import app.mvp.AccountAddCreditCardContract;

public interface PromotionsView extends AccountAddCreditCardContract {

    /**
     * Asks the view to redraw from the stored promotions; no data is passed with it.
     */
    public void updateView();
}
