/*
 * Exposes debug menu navigation as LiveData: each mode method wraps a screen object in a new
 * SingleEvent and sets it on a private SingleLiveEvent, which observers read through getState.
 * Enabling sets the settings screen and disabling sets the logs screen.
 */
package com.evdatec.ui.debugmenu.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evdatec.core.livedata.MutableLiveDataKt;
import com.evdatec.core.livedata.SingleLiveEvent;
import com.evdatec.core.livedata.SingleEvent;

public final class DebugMenuViewModel extends ViewModel {
    private final SingleLiveEvent<SingleEvent<DebugMenuRoutableScreen>> liveEvent = new SingleLiveEvent<>();
    /**
     * A read-only view of liveEvent, built once in the constructor, so only this class can set
     * values.
     */
    private final LiveData<SingleEvent<DebugMenuRoutableScreen>> state;

    public DebugMenuViewModel() {
        LiveData<SingleEvent<DebugMenuRoutableScreen>> asLiveData = MutableLiveDataKt.asLiveData(liveEvent);
        this.state = asLiveData;
    }

    public final LiveData<SingleEvent<DebugMenuRoutableScreen>> getState() {
        return state;
    }

    /**
     * LiveData.setValue must run on the main thread, so both mode methods must be called from it.
     */
    public final void enableDebugMode() {
        liveEvent.setValue(new SingleEvent<>(DebugMenuRoutableScreen.SettingsScreen.INSTANCE));
    }

    public final void disableDebugMode() {
        liveEvent.setValue(new SingleEvent<>(DebugMenuRoutableScreen.LogsScreen.INSTANCE));
    }
}
