package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.ui.base.BasePresenter;

import kotlin.coroutines.Continuation;

public abstract class SubscriptionsPresenter extends BasePresenter {
    /**
     * Suspend-style signature: callers pass a Continuation and may receive COROUTINE_SUSPENDED.
     */
    public abstract Object loadSubscriptions(String accessToken, String deviceId, Continuation continuation);

    public abstract Object refresh(Continuation continuation);
}
