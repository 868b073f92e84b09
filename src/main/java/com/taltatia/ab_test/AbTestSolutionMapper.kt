package com.taltatia.ab_test

/**
 * Turns the raw value of a dynamic variable (String, Int, Boolean or a string map, after
 * [AbTest.variableType]) into a client-defined variant.
 */
interface AbTestSolutionMapper<T : Any> {
    fun resolve(variant: Any): T
}
