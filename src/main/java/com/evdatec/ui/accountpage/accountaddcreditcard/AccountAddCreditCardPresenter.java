/*
 * A final subclass of AccountAddCreditCardModel that adds no behaviour.
 */
package com.evdatec.ui.accountpage.accountaddcreditcard;

public final class AccountAddCreditCardPresenter extends AccountAddCreditCardModel {
}
