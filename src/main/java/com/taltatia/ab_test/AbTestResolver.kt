package com.taltatia.ab_test

/**
 * Resolves the value an [AbTest] has for this user and hands it to a mapper that turns it into the
 * caller's own type.
 */
interface AbTestResolver {
    fun <T : Any> getAbTestSolution(abTest: AbTest, abTestSolutionMapper: AbTestSolutionMapper<T>): T
}
