package app.viewmodel

import androidx.lifecycle.W_2
import androidx.lifecycle.Z_2
import kotlin.reflect.KClass

class InitializerBuilder {

    private val initializerList: MutableList<Initializer> = mutableListOf()

    fun <T : W_2> addInitializer(clazz: KClass<T>, body: CreationExtras.() -> T) {
        initializerList.add(Initializer(clazz.java, body))
    }

    /**
     * Insertion order is kept, so a later initializer for the same class overrides an earlier one.
     */
    fun build(): Z_2.b_2 = ViewModelFactory(*initializerList.toTypedArray())

}
