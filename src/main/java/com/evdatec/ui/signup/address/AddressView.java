/*
 * Address screen callbacks: country and state pickers, street and postal code errors, keyboard
 * hiding, and setting the country text.
 */
package com.evdatec.ui.signup.address;

import app.mvp.AccountAddCreditCardContract;

public interface AddressView extends AccountAddCreditCardContract {

    void showCountryPicker();

    void showPostalCodeError();

    void showStatePicker();

    void showStreetError();

    void hideKeyboard();

    void setCountry(String country);

}
