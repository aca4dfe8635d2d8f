/*
 * Extends a module and factory pair so the factory's bean definition is also registered under each
 * given class: the classes are added as secondary types, and one index mapping per class is saved
 * in the module.
 */
package app.koin

import app.definition.DefinitionKeys
import app.module.KoinModule
import org.koin.core.instance.InstanceFactory
import kotlin.reflect.KClass

fun Pair<KoinModule, InstanceFactory<*>>.loadModules(
    classes: Array<KClass<*>>
): Pair<KoinModule, InstanceFactory<*>> {
    second.beanDefinition.let {
        it.secondaryTypes = it.secondaryTypes + classes
    }
    classes.forEach { clazz ->

        val mapping = DefinitionKeys.indexKey(
            clazz,
            second.beanDefinition.qualifier,
            second.beanDefinition.scopeQualifier
        )

        first.saveMapping(mapping, second, true)
    }
    return this
}
