package modules

import app.payment.GooglePayHelper
import com.evdatec.data.provider.ShippingOptionsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Google Pay and the shipping options of a purchase.
 */
object PaymentModule {
    val module: Module = module {
        factory { GooglePayHelper(androidContext()) }
        factory { ShippingOptionsProvider(get()) }
    }
}
