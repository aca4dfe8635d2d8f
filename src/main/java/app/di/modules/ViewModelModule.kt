/*
 * Registers four view models as Koin factories, so each lookup returns a new instance whose
 * arguments come from other loaded modules.
 */
package app.di.modules

import com.evdatec.ui.accessoptions.AccessOptionsViewModel
import com.evdatec.ui.confirmation.ThankYouViewModel
import com.evdatec.ui.scanticketpage.ticketless.TicketlessSuccessViewModel
import com.evdatec.ui.splash.SplashViewModel
import org.koin.core.module.Module

object ViewModelModule {
    val module: Module = org.koin.dsl.module {
        factory { SplashViewModel(get()) }
        // Takes no arguments, so nothing is resolved from Koin here.
        factory { TicketlessSuccessViewModel() }
        // Each get() is matched by its parameter's type, and a missing definition fails only when
        // this factory runs.
        factory {
            ThankYouViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
        factory { AccessOptionsViewModel(get(), get(), get()) }
    }
}
