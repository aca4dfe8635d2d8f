/*
 * Empty abstract main presenter tied to the shared Presenter type.
 */
package com.evdatec.ui.mainpage;

import app.mvp.Presenter;

public abstract class MainPresenter extends Presenter {
}
