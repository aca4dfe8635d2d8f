/*
 * Memoises resolved class names in ClassNameResolver's shared map. A miss or a null entry resolves
 * the name again and overwrites the entry.
 */
package app.reflection

import app.classname.ClassNameResolver
import kotlin.reflect.KClass

private val cache: MutableMap<KClass<*>, String?> = ClassNameResolver.cache

fun KClass<*>.getCachedName(): String {
    return cache[this] ?: computeName()
}

fun KClass<*>.computeName(): String {
    return ClassNameResolver.resolveClassName(this).also { cache[this] = it }
}
