/*
 * Final main presenter with no members beyond MainPresenter.
 */
package com.evdatec.ui.mainpage;

public final class MainPageImpl extends MainPresenter {
}
