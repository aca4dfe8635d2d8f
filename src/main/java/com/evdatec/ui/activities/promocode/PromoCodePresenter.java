package com.evdatec.ui.activities.promocode;

import kotlin.coroutines.Continuation;

import app.mvp.Presenter;

public abstract class PromoCodePresenter extends Presenter {
    /**
     * This has a suspend-style signature. The kotlin Continuation carries the resumption, and the
     * returned Object may be the suspension marker instead of a result.
     */
    public abstract Object addPromoCode(String code, Continuation continuation);
}
