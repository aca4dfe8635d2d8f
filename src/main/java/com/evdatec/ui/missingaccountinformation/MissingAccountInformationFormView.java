package com.evdatec.ui.missingaccountinformation;

import app.mvp.ViewCallbacks;

public interface MissingAccountInformationFormView extends ViewCallbacks {
    void showFieldLabel(int labelRes);

    void showDocumentInput(String regex);

    void clearFields();

    /**
     * Int counterpart of showDocumentInput, which takes the message text directly. Callers can pass either
     * form.
     */
    void showDigitsError(int messageRes);

    void showFormLoading();

    void showPhoneInput();

    void showMaxLength(int maxLength);

    void showPhoneError();

    void showDocumentError();

    void showFormSuccess();

    void hideFormLoading();

    void showRequiredFieldsError();
}
