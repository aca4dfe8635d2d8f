/*
 * Holds one AppConfig and exposes it directly, through a ConfigProvider that returns it, and as
 * the endpoint of a WordPress client.
 */
package com.evdatec.manager

import app.di.AppConfig
import app.ui.mapping.ResettableLazy

import com.evdatec.Indigo
import provider.ConfigProvider

import wordpress.WordPressClient
import wordpress.WordPressClientImpl

class ApiManagerImpl private constructor(private val config: AppConfig) : AppConfigManager {
  companion object : ResettableLazy<ApiManagerImpl>({ ApiManagerImpl(it as AppConfig) })

  override fun getAppConfig(): AppConfig = config

  override fun getConfigProvider(): ConfigProvider = ConfigProvider { config }

  override fun createWordPressClient(): WordPressClient {
    // Each call builds a new client from the Indigo instance and the config's wordPressEndPoint.
    return WordPressClientImpl(Indigo.getInstance(), config.wordPressEndPoint)
  }
}
