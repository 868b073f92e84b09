package app.abtest

/**
 * The value type of an A/B test's dynamic variable; it picks the getter the value is read with.
 */
enum class AbTestValueType {
    String,
    Integer,
    Boolean,
    Dictionary
}
