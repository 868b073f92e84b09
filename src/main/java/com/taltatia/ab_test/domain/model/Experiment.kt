/*
 * Value record of one test's enrolled variant, provider and participated flag.
 */
package com.taltatia.ab_test.domain.model

data class Experiment(
    val testId: Long,
    val testName: String,
    val enrolledVariantName: String,
    val enrolledVariantId: Long,
    val participated: Boolean,
    val providerName: String,
)
