/*
 * An abstract Presenter subclass that adds no members of its own.
 */
package com.evdatec.ui.accountpage.accountaddcreditcard;

import app.mvp.Presenter;

public abstract class AccountAddCreditCardModel extends Presenter {
}
