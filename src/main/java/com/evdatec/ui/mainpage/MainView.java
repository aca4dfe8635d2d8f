/*
 * Calls a presenter makes on the main screen: splash, tabs, badge, navigation visibility, home and
 * profile, messages and errors.
 */
package com.evdatec.ui.mainpage;

import app.mvp.ViewCallbacks;

public interface MainView extends ViewCallbacks {

    void hideBadge();

    void hideSplash();

    void hideTabs();

    void selectTab(int index);

    /**
     * The two booleans are positional, openStart then subscriptionValid, so swapping them still
     * compiles.
     */
    void setTabsEnabled(boolean openStart, boolean subscriptionValid);

    void showBadge();

    void setNavigationVisible(boolean visible);

    void showError();

    void showHome();

    void showMessage(String message);

    void showProfile();

    void showSplash();

    void showTabs();
}
