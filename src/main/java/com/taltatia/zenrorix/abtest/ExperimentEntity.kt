/*
 * Records which variant of an experiment a user was enrolled in and whether they participated.
 */
package com.taltatia.zenrorix.abtest

data class ExperimentEntity(
    val testId: Long,
    val testName: String,
    val enrolledVariantId: Long,
    val enrolledVariantName: String,
    val participated: Boolean,
    val provider: String
)
