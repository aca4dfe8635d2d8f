package com.evdatec.manager;

/**
 * Load, refresh and clear a data set, and report whether it is loaded.
 */
public interface DataManager {
    void loadData();

    void refreshData();

    void clearData();

    boolean isDataLoaded();

}
