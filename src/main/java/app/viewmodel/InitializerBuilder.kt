/*
 * Collects class-to-lambda registrations and turns them into a ViewModelFactory. build copies the
 * current list, so later registrations don't affect a factory that is already built.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {

    private val initializerList: MutableList<Initializer> = mutableListOf()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, body: CreationExtras.() -> T) {
        initializerList.add(Initializer(clazz.java, body))
    }

    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializerList.toTypedArray())

}
