/*
 * Empty marker interface that BasePresenter stores and WaitingListView extends.
 */
package com.evdatec.ui.base;

public interface BaseView {}
