package app.transition

/**
 * Sealed subtype, so a when over Transition2 must handle this case.
 */
class FloatIntTransition protected constructor() : Transition2() {
    // This class will hold a single Float or Int value
    val floatValue: Float? = null
    val intValue: Int? = null
}
