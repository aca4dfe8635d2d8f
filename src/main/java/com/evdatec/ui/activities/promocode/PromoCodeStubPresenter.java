/*
 * Final presenter with an empty body, so it has only what PromoCodeBasePresenter inherits from
 * Presenter.
 */
package com.evdatec.ui.activities.promocode;

public final class PromoCodeStubPresenter extends PromoCodeBasePresenter {
}
