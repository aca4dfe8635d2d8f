package com.evdatec.ui.activities.page.activitieswebview;

import app.mvp.ViewCallbacks;

public interface ActivitiesWebView extends ViewCallbacks {
    void loadUrl(String url);
    void showHtml(String htmlContent);
    void showServerError();
    /**
     * True shows the progress bar in place of the page.
     */
    void setLoading(boolean loading);
    void showError(String errorMessage);
    void showNetworkError();
}
