package com.taltatia.ab_test.data.model

/**
 * The value type of a dynamic variable, which picks the getter it is read with.
 */
enum class DynamicVariableType {
    String,
    Integer,
    Boolean,
    Dictionary
}
