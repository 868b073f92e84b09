package com.taltatia.ab_test.data.model

data class ExperimentEntity(
    val testId: Long,
    val testName: String,
    val enrolledVariantId: Long,
    val enrolledVariantName: String,
    val participated: Boolean,
    val provider: String
)
