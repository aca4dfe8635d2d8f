/*
 * Abstract presenter bound to ProductChooserView that subclasses implement: screen lifecycle
 * hooks, rate selection by model or by product index, up-sell additions, a loading flag, loading
 * and refreshing products, and submission; toParcel turns a DisplayRateDomainModel into a
 * DisplayRateParcel.
 */
package com.evdatec.ui.reservation.productchooser;

import com.evdatec.domain.model.reservation.DisplayRateDomainModel;
import com.evdatec.domain.model.reservation.ReservationType;
import com.evdatec.domain.model.reservation.UpSellProductDomainModel;
import com.evdatec.model.parcel.rate.DisplayRateParcel;

import app.mvp.Presenter;

public abstract class ProductChooserPresenter extends Presenter<ProductChooserView> {
	public abstract void onCreate();

	public abstract void onViewStarted();

	public abstract void onViewResumed();

	public abstract void onViewPaused();

	public abstract void onStop();

	public abstract void selectRate(DisplayRateDomainModel rate);

	/**
	 * Takes a boxed Integer, so a caller can pass null; how null is handled is up to the subclass.
	 */
	public abstract void selectProductIndex(Integer index);

	public abstract void deselectRate(DisplayRateDomainModel rate);

	public abstract void loadProducts();

	public abstract void refreshProducts();

	public abstract int getSelectedCount();

	public abstract boolean isSelected(DisplayRateDomainModel rate);

	public abstract void addUpSell(UpSellProductDomainModel upSell);

	public abstract boolean hasUpSell();

	public abstract void submit();

	public abstract boolean isLoading();

	public abstract void setLoading(boolean loading);

	public abstract void addRate(DisplayRateDomainModel rate);

	public abstract DisplayRateParcel toParcel(DisplayRateDomainModel rate);

	public abstract ReservationType getReservationType();

	public abstract void setSelectedRate(DisplayRateDomainModel rate);
}
