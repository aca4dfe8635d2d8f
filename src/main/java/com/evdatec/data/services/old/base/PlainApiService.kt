/*
 * Extends the base client setup by appending a LocaleInterceptor after the network check
 * interceptor, so requests built from this client pass through both.
 */
package com.evdatec.data.services.old.base

import android.content.Context
import app.network2.LocaleInterceptor

abstract class PlainApiService(context: Context) : BaseApiService(context) {
    override fun configureClient() {
        super.configureClient()
        this.okHttpClientBuilder.apply {
            addInterceptor(LocaleInterceptor())
        }
    }
}
