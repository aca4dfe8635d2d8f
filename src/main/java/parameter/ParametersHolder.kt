package parameter

import kotlin.reflect.KClass

open class ParametersHolder(_values: MutableList<Any> = ArrayList()) {

    private val values: MutableList<Any> = _values

    /**
     * Returns this so that calls can be chained.
     */
    fun add(value: Any): ParametersHolder {
        values.add(value)
        return this
    }

    /**
     * Find a parameter value given its type
     * @param clazz can be an interface
     */
    open fun <D : Any> findInstance(clazz: KClass<D>): D? {
        // The first added value that is an instance of clazz wins. The result is null when nothing
        // matches.
        return values.firstOrNull { clazz.isInstance(it) }?.let { it as D }
    }

    override fun toString(): String {
        return "DefinitionParameters" + values.toList()
    }

    companion object
}
