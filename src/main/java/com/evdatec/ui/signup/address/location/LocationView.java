/*
 * Location screen contract that adds nothing beyond ViewCallbacks.
 */
package com.evdatec.ui.signup.address.location;

import app.mvp.ViewCallbacks;

public interface LocationView extends ViewCallbacks {
}
