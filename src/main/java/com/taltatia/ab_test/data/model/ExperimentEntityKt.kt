/*
 * Maps stored experiment rows to domain experiments and back, turning text ids into Long values
 * and into text again.
 */
@file:JvmName("ExperimentEntityKt")

package com.taltatia.ab_test.data.model

import com.taltatia.ab_test.domain.model.Experiment

fun ExperimentEntity.toDomain(): Experiment {
    // toLong throws NumberFormatException if a stored id is not numeric.
    return Experiment(testId.toLong(), testName, enrolledVariantName, enrolledVariantId.toLong(), participated, provider)
}

fun Experiment.toEntity(): ExperimentEntity {
    return ExperimentEntity(testId.toString(), testName, null, enrolledVariantId.toString(), enrolledVariantName, participated, providerName)
}
