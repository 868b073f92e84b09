package app.transition

/**
 * The pair keeps first then second; nothing here checks their order.
 */
class RangeTransition protected constructor() : Transition() {
    // This class will hold a range of Float or Int values
    val floatRange: Pair<Float, Float>? = null
    val intRange: Pair<Int, Int>? = null
}
