/*
 * Empty abstract login presenter tied to the shared Presenter type.
 */
package com.evdatec.ui.login;

import app.mvp.Presenter;

public abstract class LoginPresenter extends Presenter {
}
