package parameters

/**
 * Create an empty ParametersHolder
 */
fun empty() = ParametersHolder()

/**
 * Create a ParametersHolder from given set of objects (container to pass as Parameter)
 */
fun of(vararg parameters: Any?): ParametersHolder =
    ParametersHolder(parameters.toMutableList())
