package modules

import com.evdatec.Indigo
import com.evdatec.manager.GpsLocationManager
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The device location manager the Application creates.
 */
object LocationModule {
    val module: Module = module {
        single<GpsLocationManager> { Indigo.getInstance().manager }
    }
}
