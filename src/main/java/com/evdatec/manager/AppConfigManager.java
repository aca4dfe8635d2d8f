package com.evdatec.manager;

import app.di.AppConfig;
import provider.ConfigProvider;

/**
 * Exposes both the AppConfig and the ConfigProvider it sits beside.
 */
public interface AppConfigManager {
    AppConfig getAppConfig();

    ConfigProvider getConfigProvider();
}
