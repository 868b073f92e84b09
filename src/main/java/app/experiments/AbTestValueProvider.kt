package app.experiments

/**
 * Gives the value an [AbTest] has for this user, raw or mapped to a client-defined variant.
 */
interface AbTestValueProvider {
    fun <T> getAbTestValue(abTest: AbTest, abTestSolutionMapper: VariantConverter<T>): T

    fun getAbTestRawValue(abTest: AbTest): Any?
}
