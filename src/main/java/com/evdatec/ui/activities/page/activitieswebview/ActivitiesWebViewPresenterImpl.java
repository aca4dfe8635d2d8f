/*
 * Final concrete form of ActivitiesWebViewPresenter; it adds nothing beyond the base class.
 */
package com.evdatec.ui.activities.page.activitieswebview;

public final class ActivitiesWebViewPresenterImpl extends ActivitiesWebViewPresenter {
}
