/*
 * Converts Apptimize test metadata into the app's Experiment model. It maps the SDK test type to a
 * provider-neutral type name and wraps the numeric ids as strings.
 */
package apptimize

import com.apptimize.ApptimizeTestInfo
import com.apptimize.ApptimizeTestType
import app.brochure9.Experiment
import app.brochure9.ExperimentTestId
import app.brochure9.ExperimentVariantId

/**
 * Code-block and dynamic-variable tests both map to "ab_test"; UNKNOWN yields null, which becomes
 * Experiment.testType.
 */
internal fun ApptimizeTestType.toTypeName(): String? =
    when (this) {
        ApptimizeTestType.CODE_BLOCK -> "ab_test"

        ApptimizeTestType.DYNAMIC_VARIABLES -> "ab_test"
        ApptimizeTestType.FEATURE_FLAG -> "feature_flag"
        ApptimizeTestType.FEATURE_VARIABLES -> "feature_variable"
        ApptimizeTestType.UNKNOWN -> null
        ApptimizeTestType.VISUAL -> "instant_update"
    }

/**
 * providerName is always "apptimize", and both ids are converted with toString.
 */
internal fun ApptimizeTestInfo.toExperimentInfo() = Experiment(
    testId = ExperimentTestId(this.testId.toString()),
    testName = (this.testName),
    testType = (this.getApptimizeTestType().toTypeName()),
    enrolledVariantName = (this.enrolledVariantName),
    enrolledVariantId = ExperimentVariantId(this.enrolledVariantId.toString()),
    participated = (this.userHasParticipated()),
    providerName = "apptimize",
    phase = (currentPhase),
    cycle = this.cycle,
)
