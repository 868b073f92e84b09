/*
 * Contract for a remote A/B testing service: setup and enable/disable control the SDK, typed
 * lookups return null when a dynamic variable has no value, and listeners report when experiments
 * are loaded and when each one runs.
 */
package com.taltatia.ab_test.data

import com.taltatia.ab_test.domain.OnExperimentRunListener
import com.taltatia.ab_test.domain.model.Experiment

interface AbTestProvider {
    val areExperimentsLoaded: Boolean

    /**
     * Callers can register before or after loading has finished.
     */
    fun addExperimentsLoadedListener(listener: () -> Unit)

    fun disable()

    fun enable()

    /**
     * Null means the provider has no value, so callers can fall back to their own default.
     */
    fun getBoolean(dynamicVariableName: String): Boolean?
    val externalUserId: String?

    fun getInt(dynamicVariableName: String): Int?

    val runningExperiments: Map<String, Experiment>
    fun getString(dynamicVariableName: String): String?
    fun getStringMap(dynamicVariableName: String): Map<String, String>?
    val isEnabled: Boolean

    fun isFeatureFlagOn(featureFlag: String): Boolean

    fun setOnExperimentRunListener(onExperimentRunListener: OnExperimentRunListener?)

    fun setPilotTargetingId(id: String?)

    fun setUserAttribute(key: String?, value: String?)

    fun setUserAttribute(key: String?, value: Int)

    fun setup(apiKey: String, developerMode: Boolean)
}
