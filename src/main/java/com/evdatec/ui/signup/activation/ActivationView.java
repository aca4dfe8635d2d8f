/*
 * Activation screen callback that displays a given activation code string.
 */
package com.evdatec.ui.signup.activation;

import app.mvp.ViewCallbacks;

public interface ActivationView extends ViewCallbacks {

    void showActivationCode(String code);

}
