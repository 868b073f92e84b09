/*
 * Adapts the Apptimize SDK to the app's ExperimentClient interface. initialize registers a
 * processed callback and then starts the SDK; after that, getters read typed dynamic variables and
 * setters push user attributes. Callbacks given to addUpdateListener before experiments are
 * processed wait in pendingListeners, and the processed callback runs them, guarded by the same
 * lock and the experimentsProcessed flag. Typed variable handles are created on first lookup and
 * cached per name. refresh and reset switch the SDK's offline mode together with the enabled flag.
 */
package apptimize

import android.content.Context
import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions
import com.apptimize.ApptimizeVar
import app.language4.AppConfig
import experiments.ExperimentClient
import com.taltatia.ab_test.domain.OnExperimentRunListener
import app.logging.Logger
import app.brochure9.Experiment

class ApptimizeExperimentClient(private val context: Context, private val appConfig: AppConfig) :
    ExperimentClient {

    /**
     * Set by initialize and reset, cleared by refresh; isEnabled returns it as is.
     */
    private var enabled = false
    /**
     * Becomes true only inside the processed callback, under the pendingListeners lock; once true,
     * addUpdateListener runs listeners at once instead of queuing them.
     */
    private var experimentsProcessed: Boolean = false
    /**
     * Also serves as the lock object for both the queue and experimentsProcessed.
     */
    private val pendingListeners: MutableList<() -> Unit> = mutableListOf()
    /**
     * Handle caches keyed by variable name, so repeated lookups of one name reuse one handle
     * instead of creating a new one.
     */
    private val integerVariables: MutableMap<String, ApptimizeVar<Int>> = mutableMapOf()
    private val stringVariables: MutableMap<String, ApptimizeVar<String>> = mutableMapOf()
    private val booleanVariables: MutableMap<String, ApptimizeVar<Boolean>> = mutableMapOf()
    private val mapVariables: MutableMap<String, ApptimizeVar<Map<String, String>>> = mutableMapOf()

    override fun initialize(apiKey: String, developerMode: Boolean) {
        Apptimize.addOnExperimentsProcessedListener(object : Apptimize.OnExperimentsProcessedListener {
            override fun onExperimentsProcessed() {
                // If the SDK has no test info yet, the flush is skipped and this callback stays
                // registered, so queued listeners wait for a later processing pass.
                if (this@ApptimizeExperimentClient.getExperiments().isEmpty()) {
                    return
                }
                // Synchronize access to pendingListeners; the flag is set under the same lock that
                // addUpdateListener queues under, so no listener is queued after this flush.
                synchronized(pendingListeners) {
                    experimentsProcessed = true
                    pendingListeners.forEach { it.invoke() }
                    pendingListeners.clear()
                }
                // Unregistering after the first non-empty pass means the flush runs at most once.
                Apptimize.removeOnExperimentsProcessedListener(this)
            }
        })
        
        // Uses a 2000 ms metadata timeout and background setup, and turns on SDK logging only for
        // debug builds.
        val apptimizeOptions = ApptimizeOptions()
            .setMultiprocessMode(false)
            .setUpdateMetadataTimeout(2000L)
            .setupInBackground(true)
            .setDeveloperModeDisabled(!developerMode)
            .setLogLevel(
                if (appConfig.isDebugBuild) ApptimizeOptions.LogLevel.DEBUG else ApptimizeOptions.LogLevel.OFF
            )
            
        // The processed callback is registered above before setup, so a pass triggered by setup
        // can reach it.
        Apptimize.setup(context, apiKey, apptimizeOptions)
        enabled = true
    }

    override fun setExperimentRunListener(onExperimentRunListener: OnExperimentRunListener?) {
        if (onExperimentRunListener != null) {
            // Adapts the SDK's run callback, and the first-run enum becomes true only for YES.
            Apptimize.setOnTestRunListener { testInfo, isFirstTestRun ->
                onExperimentRunListener.onExperimentRun(
                    testInfo.testName,
                    testInfo.enrolledVariantName,
                    isFirstTestRun == Apptimize.IsFirstTestRun.YES,
                )
            }
        } else {
            // A null listener is forwarded to the SDK rather than ignored.
            Apptimize.setOnTestRunListener(null)
        }
    }

    override fun getExperiments(): List<Experiment> {
            // A null test-info map yields an empty list; otherwise each value is mapped through
            // toExperimentInfo and the keys are dropped.
            val apptimizeExperimentsMap = Apptimize.getTestInfo()?.values ?: return emptyList()
            return apptimizeExperimentsMap.map { it.toExperimentInfo() }
        }

    override fun getStringVariable(dynamicVariableName: String): String? {
        // The handle is created with a null default on first use, then value() is read on every
        // call.
        return stringVariables.getOrPut(dynamicVariableName) {
            ApptimizeVar.createString(dynamicVariableName, null)
        }.value()
    }

    override fun setStringVariable(key: String?, value: String?) {
        // Logs the key and value before forwarding them as a user attribute.
        Logger.log("Added UserAttribute-> Key: $key , value-> $value")
        Apptimize.setUserAttribute(key, value)
    }

    override fun addUpdateListener(listener: () -> Unit) {
        // This check runs without the lock; a stale false falls through to the locked re-check
        // below.
        if (experimentsProcessed) {
            listener.invoke()
        } else {
            // Synchronize access to pendingListeners; the flag is read again under the lock, as
            // the flush may have run since the check above.
            val queued = synchronized(pendingListeners) {
                // A list add returns true, so queued is true exactly when the flag is still false
                // under the lock.
                !experimentsProcessed && pendingListeners.add(listener)
            }
            // If the flush already ran, the listener is invoked right here on the caller's thread.
            if (!queued) listener.invoke()
        }
    }

    override fun refresh() {
        // Goes offline and marks the client disabled; reset undoes both.
        enabled = false
        Apptimize.setOffline(true)
    }

    override fun getIntegerVariable(dynamicVariableName: String): Int? {
        return integerVariables.getOrPut(dynamicVariableName) {
            ApptimizeVar.createInteger(dynamicVariableName, null)
        }.value()
    }

    override fun setIntVariable(key: String?, value: Int) {
        Apptimize.setUserAttribute(key, value)
    }

    override fun setUserId(id: String?) {
        Apptimize.setPilotTargetingId(id)
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setBooleanVariable(key: String?, value: Boolean) {
        Apptimize.setUserAttribute(key, value)
    }

    override fun getBooleanVariable(dynamicVariableName: String): Boolean? {
        return booleanVariables.getOrPut(dynamicVariableName) {
            ApptimizeVar.createBoolean(dynamicVariableName, null)
        }.value()
    }

    override fun isFeatureFlagEnabled(featureFlag: String): Boolean {
        return Apptimize.isFeatureFlagOn(featureFlag)
    }

    override fun getAllVariables(dynamicVariableName: String): Map<String, String>? {
        return mapVariables.getOrPut(dynamicVariableName) {
            ApptimizeVar.createMapOfStrings(dynamicVariableName, null)
        }.value()
    }

    override fun reset() {
        // Reverses refresh: back online and marked enabled.
        enabled = true
        Apptimize.setOffline(false)
    }
}
