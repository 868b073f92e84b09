/*
 * Declares the contract for an experiment client: setup through initialize with an API key and
 * developer-mode switch, identity through setUserId, typed variable reads and writes by name,
 * feature-flag checks, and listeners for runs and updates. Variable getters return nullable
 * values, so callers must handle null.
 */
package experiments

import app.brochure9.Experiment
import com.taltatia.ab_test.domain.OnExperimentRunListener

interface ExperimentClient {
    fun isEnabled(): Boolean
    fun initialize(apiKey: String, developerMode: Boolean)
    fun refresh()
    fun setUserId(id: String?)
    fun setExperimentRunListener(onExperimentRunListener: OnExperimentRunListener?)
    fun getIntegerVariable(dynamicVariableName: String): Int?
    fun getBooleanVariable(dynamicVariableName: String): Boolean?
    fun getStringVariable(dynamicVariableName: String): String?
    fun getAllVariables(dynamicVariableName: String): Map<String, String>?
    fun isFeatureFlagEnabled(featureFlag: String): Boolean
    fun reset()
    fun getExperiments(): List<Experiment>
    fun addUpdateListener(listener : () -> Unit)
    fun setIntVariable(key : String?, value : Int)
    fun setBooleanVariable(key : String?, value : Boolean)
    fun setStringVariable(key : String?, value : String?)
}
