package qualifier

abstract class QualifierFactory {

    companion object {

        /**
         * Both factories pass the name to Qualifier unchanged.
         */
        @JvmStatic
        fun qualifierOf(
            name: String
        ): Qualifier = Qualifier(name)

        @JvmStatic
        fun namedQualifier(
            name: String
        ): Qualifier = Qualifier(name)
    }
}
