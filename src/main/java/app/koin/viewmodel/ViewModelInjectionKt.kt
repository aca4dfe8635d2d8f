package app.koin.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Parameters and extras are passed on as lambdas that are never invoked here, and either may be
 * null. The owner is passed twice: always, and again only under the check below.
 */
fun resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<*>,
    qualifier: x7.a_2?,
    parameters: (() -> ParametersHolder)?,
    extras: (() -> CreationExtras)?,
    scope: Scope,
): ViewModelProvider.Factory {
    return n7.b_2.a(
        scope,
        n7.a_2(
            clazz,
            qualifier,
            extras,
            parameters,
            owner,
            // The owner is only handed on as saved-state owner when extras are given.
            if (extras != null && owner is V.e_2) owner else null,
        )
    )
}
