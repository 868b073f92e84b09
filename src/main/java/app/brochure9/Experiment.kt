/*
 * Holds one experiment record: the test's id, name and optional type, the variant the user is
 * enrolled in, whether they participated, the provider name, and phase and cycle numbers.
 * Equality, hashing and the string form are written by hand over all nine constructor properties,
 * so instances with the same values compare equal and hash alike.
 */
package app.brochure9

class Experiment(
    val testId: ExperimentTestId,
    val testName: String,
    val testType: String?,
    val enrolledVariantName: String,
    val enrolledVariantId: ExperimentVariantId,
    val participated: Boolean,
    val providerName: String,
    val phase: Int,
    val cycle: Int,
) {


    /**
     * Two experiments are equal only when all nine properties match; the identity check first
     * short-cuts the same-instance case.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Experiment) return false

        if (testId != other.testId) return false
        if (testName != other.testName) return false
        if (testType != other.testType) return false
        if (enrolledVariantName != other.enrolledVariantName) return false
        if (enrolledVariantId != other.enrolledVariantId) return false
        if (participated != other.participated) return false
        if (providerName != other.providerName) return false
        if (phase != other.phase) return false
        if (cycle != other.cycle) return false

        return true
    }

    /**
     * Folds each property into the result with the multiply-by-31 scheme, in the order equals
     * checks them, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = testId.hashCode()
        result = 31 * result + testName.hashCode()
        // testType may be null, and a null adds 0 to the hash.
        result = 31 * result + (testType?.hashCode() ?: 0)
        result = 31 * result + enrolledVariantName.hashCode()
        result = 31 * result + enrolledVariantId.hashCode()
        result = 31 * result + participated.hashCode()
        result = 31 * result + providerName.hashCode()
        result = 31 * result + phase.hashCode()
        result = 31 * result + cycle.hashCode()
        return result
    }

    override fun toString(): String {
       return "Experiment(testId=${testId}, testName=${testName}, testType=${testType}, enrolledVariantName=${enrolledVariantName}, enrolledVariantId=${enrolledVariantId}, participated=${participated}, providerName=${providerName}, phase=${phase}, cycle=${cycle})"
    }
}
