/*
 * Maps Apptimize test info to a domain Experiment, copying ids and names, taking participation
 * from userHasParticipated(), and tagging provider "apptimize".
 */
package com.taltatia.ab_test.data.apptimize

import com.apptimize.ApptimizeTestInfo
import com.taltatia.ab_test.domain.model.Experiment

fun ApptimizeTestInfo.toDomain() : Experiment{
    return Experiment(
        testId = testId,
        testName = testName,
        enrolledVariantName = enrolledVariantName,
        enrolledVariantId = enrolledVariantId,
        participated = userHasParticipated(),
        providerName = "apptimize"
    )
}
