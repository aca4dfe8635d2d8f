package provider;

import app.di.AppConfig;

/**
 * Gives the app's configuration.
 */
public interface ConfigProvider {
    AppConfig getAppConfig();
}
