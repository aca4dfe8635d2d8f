package com.evdatec.ui.missingaccountinformation;

import app.mvp.AccountAddCreditCardContract;

public interface MissingAccountInformationView extends AccountAddCreditCardContract {
    /**
     * Fires once per updated item, identified by an int type. Completion has its own callback.
     */
    void onInformationUpdated(int type);

    void onUpdateFailed(int errorId);

    void onAllInformationUpdated();

    void onNoInternetConnection();

    void onPhoneNumberValidated(String phoneNumber);

    void onDocumentNumberValidated(String documentNumber);
}
