package app.transition

/**
 * Sealed subtype, so a when over Transition must handle this case.
 */
class FloatIntTransition protected constructor() : Transition() {
    // This class will hold a single Float or Int value
    val floatValue: Float? = null
    val intValue: Int? = null
}
