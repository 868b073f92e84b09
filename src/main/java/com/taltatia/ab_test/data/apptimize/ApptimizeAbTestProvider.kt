/*
 * Implements AbTestProvider on the Apptimize SDK's static API. setup registers a one-shot
 * processed listener and then starts the SDK. When Apptimize reports experiments processed, the
 * loaded flag is set and any queued listeners run, under a lock shared with
 * addExperimentsLoadedListener. Typed getters create one ApptimizeVar per variable name and reuse
 * it from per-type caches. enable and disable switch both the local flag and Apptimize's offline
 * mode.
 */
package com.taltatia.ab_test.data.apptimize

import android.content.Context
import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions
import com.apptimize.ApptimizeVar
import com.taltatia.ab_test.data.AbTestProvider
import com.taltatia.ab_test.domain.OnExperimentRunListener
import com.taltatia.ab_test.domain.model.Experiment
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster

class ApptimizeAbTestProvider(
    private val context: Context,
    private val applicationInfo: ApplicationInfo
) : AbTestProvider {

    /**
     * The flag check and the enqueue share the lock taken by the processed callback. So a listener
     * is either queued before the list is drained or sees loaded as true. An already-loaded
     * listener runs here on the caller's thread, outside the lock.
     */
    override fun addExperimentsLoadedListener(listener: () -> Unit) {
        val loaded = synchronized(experimentsLoadedListeners) {
            areExperimentsLoaded.also { if (!it) experimentsLoadedListeners.add(listener) }
        }
        if (loaded) {
            listener.invoke()
        }
    }

    /**
     * Offline mode stops the SDK's network activity while isEnabled reports false.
     */
    override fun disable() {
        _isEnabled = false
        Apptimize.setOffline(true)
    }

    override fun enable() {
        _isEnabled = true
        Apptimize.setOffline(false)
    }

    /**
     * The first call for a name creates the variable with a null default and caches it, so a
     * missing value can come back as null. Later calls reuse the cached instance.
     */
    override fun getBoolean(dynamicVariableName: String): Boolean? {
        booleanCache[dynamicVariableName]?.let { return it.value() }
        val apptimizeVar = ApptimizeVar.createBoolean(dynamicVariableName, null)
        booleanCache[dynamicVariableName] = apptimizeVar
        return apptimizeVar.value()
    }

    override fun getInt(dynamicVariableName: String): Int? {
        intCache[dynamicVariableName]?.let { return it.value() }
        val apptimizeVar = ApptimizeVar.createInteger(dynamicVariableName, null)
        intCache[dynamicVariableName] = apptimizeVar
        return apptimizeVar.value()
    }

    override fun getString(dynamicVariableName: String): String? {
        stringCache[dynamicVariableName]?.let { return it.value() }
        val apptimizeVar = ApptimizeVar.createString(dynamicVariableName, null)
        stringCache[dynamicVariableName] = apptimizeVar
        return apptimizeVar.value()
    }

    override fun getStringMap(dynamicVariableName: String): Map<String, String>? {
        dictionaryCache[dynamicVariableName]?.let { return it.value() }
        val apptimizeVar = ApptimizeVar.createMapOfStrings(dynamicVariableName, null)
        dictionaryCache[dynamicVariableName] = apptimizeVar
        return apptimizeVar.value()
    }

    override fun isFeatureFlagOn(featureFlag: String) = Apptimize.isFeatureFlagOn(featureFlag)

    /**
     * A non-null listener gets an adapter that forwards Apptimize's callback to the domain
     * interface. Passing null clears the SDK listener.
     */
    override fun setOnExperimentRunListener(onExperimentRunListener: OnExperimentRunListener?) {
        onExperimentRunListener?.let { listener ->
            Apptimize.setOnExperimentRunListener(object : Apptimize.OnExperimentRunListener {
                override fun onExperimentRun(
                    experimentName: String,
                    variantName: String,
                    firstRun: Boolean
                ) {
                    listener.onExperimentRun(experimentName, variantName, firstRun)
                }
            })
        } ?: Apptimize.setOnExperimentRunListener(null)
    }

    override fun setUserAttribute(key: String?, value: Int) {
        Apptimize.setUserAttribute(key, value)
    }

    override fun setPilotTargetingId(id: String?) {
        Apptimize.setPilotTargetingId(id)
    }

    override fun setUserAttribute(key: String?, value: String?) {
        Hipster.d("Added UserAttribute-> Key: %s , value-> %s", key, value)
        Apptimize.setUserAttribute(key, value)
    }

    /**
     * The processed listener is added before Apptimize.setup so it is in place when the first
     * processing completes.
     */
    override fun setup(apiKey: String, developerMode: Boolean) {
        Apptimize.addOnExperimentsProcessedListener(object :
            Apptimize.OnExperimentsProcessedListener {
            override fun onExperimentsProcessed() {
                Hipster.d("apptimizetest - experiments processed")
                // Setting the flag and draining the list inside the lock keeps them atomic with
                // addExperimentsLoadedListener. Clearing the list prevents a second invocation of
                // the queued listeners.
                synchronized(experimentsLoadedListeners) {
                    _areExperimentsLoaded = true
                    experimentsLoadedListeners.forEach { it() }
                    experimentsLoadedListeners.clear()
                }
                // Self-removal makes this a one-shot callback, so later processed notifications do
                // not re-run it.
                Apptimize.removeOnExperimentsProcessedListener(this)
            }
        })
        val debugMode = applicationInfo.isDebugMode
        // The update-metadata timeout is 2000 ms. Developer mode is disabled unless the caller
        // passes true, and SDK logging is on only in debug builds.
        val apptimizeOptions = ApptimizeOptions()
            .setMultiprocessMode(false)
            .setUpdateMetadataTimeout(2000L)
            .setupInBackground(true)
            .setDeveloperModeDisabled(!developerMode)
            .setLogLevel(if (debugMode) ApptimizeOptions.LogLevel.DEBUG else ApptimizeOptions.LogLevel.OFF)
        Apptimize.setup(context, apiKey, apptimizeOptions)
        // The provider counts as enabled once setup has been issued, even while loading continues
        // in the background.
        _isEnabled = true
    }

    override val externalUserId: String?
        get() = Apptimize.getUserId()

    override val runningExperiments: Map<String, Experiment>
        get() = Apptimize.getTestInfo()?.mapValues { it.value.toDomain() }.orEmpty()

    /**
     * Volatile so that reads of areExperimentsLoaded outside the lock see the write made in the
     * processed callback.
     */
    @Volatile
    private var _areExperimentsLoaded: Boolean = false

    override val areExperimentsLoaded: Boolean
        get() = _areExperimentsLoaded

    private var _isEnabled: Boolean = false

    override val isEnabled: Boolean
        get() = _isEnabled

    /**
     * These caches hold one ApptimizeVar per variable name and type, filled lazily by the getters.
     */
    private val stringCache = mutableMapOf<String, ApptimizeVar<String>>()
    private val intCache = mutableMapOf<String, ApptimizeVar<Int>>()
    private val booleanCache = mutableMapOf<String, ApptimizeVar<Boolean>>()
    private val dictionaryCache = mutableMapOf<String, ApptimizeVar<Map<String, String>>>()
    /**
     * These listeners wait for the first processed event. Access is guarded by synchronizing on
     * this list, and it is emptied once they have run.
     */
    private val experimentsLoadedListeners = mutableListOf<() -> Unit>()

}
