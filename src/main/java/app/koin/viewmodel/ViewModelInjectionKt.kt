/*
 * Builds a Koin view model factory for an owner by wrapping the request in a ViewModelParameter
 * and letting the given scope pick the factory.
 */
package app.koin.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Returns only the factory; no view model is created until a ViewModelProvider uses it.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
fun resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<*>,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: (() -> ParametersHolder)?,
    extras: (() -> Bundle)?,
    scope: Scope,
): ViewModelProvider.Factory {
    // clazz is cast unchecked to a ViewModel class, so callers must pass a ViewModel subclass.
    return scope.pickFactory(
        org.koin.androidx.viewmodel.ViewModelParameter(
            clazz as KClass<androidx.lifecycle.ViewModel>,
            qualifier,
            extras,
            parameters,
            owner,
            // The owner is only handed on as saved-state owner when extras are given.
            if (extras != null && owner is androidx.savedstate.SavedStateRegistryOwner) owner else null,
        )
    )
}
