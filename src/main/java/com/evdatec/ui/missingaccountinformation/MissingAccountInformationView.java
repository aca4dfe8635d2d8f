/*
 * Display callbacks for the missing-information screen. Selections and errors arrive as int label
 * identifiers, and phone and document numbers as strings.
 */
package com.evdatec.ui.missingaccountinformation;

import app.mvp.AccountAddCreditCardContract;

public interface MissingAccountInformationView extends AccountAddCreditCardContract {
    void showTypeSelected(int lblResId);

    void showFieldError(int lblResId);

    void showSubmitSuccess();

    void hideProgress();

    void showPhoneNumber(String message);

    void showDocumentNumber(String message);
}
