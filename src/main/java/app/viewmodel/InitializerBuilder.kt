package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel as W_2
import androidx.lifecycle.ViewModelProvider as Z_2
import kotlin.reflect.KClass

class InitializerBuilder {

    private val initializerList: MutableList<Initializer> = mutableListOf()

    fun <T : W_2> addInitializer(clazz: KClass<T>, body: CreationExtras.() -> T) {
        initializerList.add(Initializer(clazz.java, body))
    }

    /**
     * Insertion order is kept, so a later initializer for the same class overrides an earlier one.
     */
    fun build(): Z_2.Factory = ViewModelFactory(*initializerList.toTypedArray())

}
