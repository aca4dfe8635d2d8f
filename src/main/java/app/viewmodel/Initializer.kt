/*
 * Pairs a class with a lambda that builds its instance from extras.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class Initializer(val clazz: Class<*>, val initializer: (CreationExtras) -> Any)
