/*
 * Abstract v3 reset-password presenter base; it declares nothing and extends the raw Presenter
 * type.
 */
package com.evdatec.ui.accountpage.resetpassword.v3;

import app.mvp.Presenter;

public abstract class ResetPasswordV3Presenter extends Presenter {
}
