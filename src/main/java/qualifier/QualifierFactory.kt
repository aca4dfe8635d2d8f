/*
 * Both factory functions wrap the given name in a Koin StringQualifier, so equal names yield equal
 * qualifiers.
 */
package qualifier

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

abstract class QualifierFactory {

    companion object {

        @JvmStatic
        fun qualifierOf(
            name: String
        ): Qualifier = StringQualifier(name)

        @JvmStatic
        fun namedQualifier(
            name: String
        ): Qualifier = StringQualifier(name)
    }
}
