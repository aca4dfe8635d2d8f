/*
 * Abstract presenter base for the activities web page; it extends the raw Presenter type and
 * declares no members.
 */
package com.evdatec.ui.activities.page.activitieswebview;

import app.mvp.Presenter;

public abstract class ActivitiesWebViewPresenter extends Presenter {

}
