/*
 * Abstract presenter that gets and sets the missing account fields and handles saving, using a raw
 * Presenter and raw List.
 */
package com.evdatec.ui.missingaccountinformation;

import java.util.List;

import app.mvp.Presenter;

public abstract class MissingAccountInformationPresenter extends Presenter {
    public abstract List getMissingFields();

    public abstract void setMissingFields(List missingFields);

    public abstract void onSaveClicked();
}
