/*
 * Builds a KoinModule with the given start flag, then runs the declaration block on it.
 */
package app.koin

import app.module.KoinModule

fun createModule(
    createdAtStart: Boolean = false,
    moduleDeclaration: KoinModule.() -> Unit
): KoinModule {
    val module = KoinModule(createdAtStart)
    moduleDeclaration.invoke(module)
    return module
}
