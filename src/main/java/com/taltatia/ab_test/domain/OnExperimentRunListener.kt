package com.taltatia.ab_test.domain

/**
 * Told each time the A/B testing provider runs an experiment for this user.
 */
interface OnExperimentRunListener {
    fun onExperimentRun(experimentName: String, variantName: String, firstRun: Boolean)
}
