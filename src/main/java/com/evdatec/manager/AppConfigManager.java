package com.evdatec.manager;

import app.di.AppConfig;
import provider.ConfigProvider;
import wordpress.WordPressClient;

/**
 * Exposes both the AppConfig and the ConfigProvider it sits beside, and builds the config client.
 */
public interface AppConfigManager {
    AppConfig getAppConfig();

    /**
     * The same configuration as getAppConfig, under the name most callers use.
     */
    default AppConfig getConfig() {
        return getAppConfig();
    }

    ConfigProvider getConfigProvider();

    WordPressClient createWordPressClient();
}
