package com.evdatec.ui.missingaccountinformation;

import app.mvp.ViewCallbacks;

public interface MissingAccountInformationFormView extends ViewCallbacks {
    void setTitle(int titleRes);

    void showError(String message);

    void showDocumentInput();

    /**
     * Int counterpart of showError, which takes the message text directly. Callers can pass either
     * form.
     */
    void showErrorMessage(int messageRes);

    void showLoading();

    void showPhoneNumberInput();

    void setInputHint(int hintRes);

    void enableSaveButton();

    void disableSaveButton();

    void clearInputError();

    void hideLoading();

    void closeScreen();
}
