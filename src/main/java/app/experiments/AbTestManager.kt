/*
 * Wraps an experiment client to gate its setup, feed it targeting variables, read typed test
 * values and relay experiment-run events. Setup happens only on release builds or when the
 * third-party debug mode is on. Targeting variables are pushed in initialize before the client is
 * started, and the run listener is attached right after. Each run event goes synchronously to
 * experimentListener and, inside a coroutine, to experimentCallback with only the newly seen
 * experiments. Consent grant and revoke call the parent first, then reset or refresh the client.
 */
package app.experiments

import androidx.annotation.VisibleForTesting
import app.brochure9.Experiment
import com.taltatia.ab_test.domain.OnExperimentRunListener
import app.language4.ApplicationInfo
import app.language4.BuildType
import com.taltatia.settings.ThirdPartySettings
import com.taltatia.settings.PreferencesSettings
import consent3.ChangeSource
import consent3.ConsentManager
import app.experiments.repository.DynamicVariablesRepository
import experiments.ExperimentClient
import experiments.FeatureFlagDebugOverrides
import experiments2.NewExperimentsFilter
import identity.IdentityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.logging.Logger
import app.abtest.AbTestValueType

class AbTestManager(
    private val applicationInfo: ApplicationInfo,
    private val abTestProvider: ExperimentClient,
    private val dynamicVariablesRepository: DynamicVariablesRepository,
    private val featureFlagDebugProvider: FeatureFlagDebugOverrides,
    private val thirdPartyTrackingSettings: ThirdPartySettings,
    private val preferencesSettings: PreferencesSettings,
    private val installationIdProvider: IdentityProvider,
    private val processExperimentsUseCase: NewExperimentsFilter,
    private val coroutineScope: CoroutineScope
) : ConsentManager(), FeatureFlagChecker, AbTestValueProvider {

    var experimentListener: OnExperimentRunListener? = null
        private set

    var experimentCallback: ((List<Experiment>) -> Unit)? = null

    /**
     * Computed once on first access, so a later change to the debug-mode setting or build info is
     * not picked up.
     */
    private val shouldInit: Boolean by lazy {
        computeShouldInit()
    }

    private fun isInitAllowed(): Boolean = shouldInit

    /**
     * True for any release build, and for other builds only when debug mode is switched on.
     */
    private fun computeShouldInit(): Boolean = applicationInfo.buildType == BuildType.RELEASE
            || thirdPartyTrackingSettings.isApptimizeDebugMode


    /**
     * A flag is on if the client enables it or a debug override is exactly true; a null or false
     * override never turns off a flag the client enables.
     */
    override fun isEnabled(featureFlag: FeatureFlag): Boolean =
        abTestProvider.isFeatureFlagEnabled(featureFlag.flagName)
            || featureFlagDebugProvider.getOverride(featureFlag) == true

    override fun grant(changeSource: ChangeSource) {
        super.grant(changeSource)
        abTestProvider.reset()
    }

    override fun revoke(changeSource: ChangeSource) {
        super.revoke(changeSource)
        abTestProvider.refresh()
    }

    @VisibleForTesting
    fun addListener(listener: () -> Unit) {
        abTestProvider.addUpdateListener(listener)
    }

    /**
     * Fetches a value from the AB test provider, maps it to a particular variant type
     *
     * @param abTest The AB test whose value is read
     * @param abTestSolutionMapper An interface implementation which produces a client-defined variant
     * @return An instance of a client-defined variant
     */
    override fun <T> getAbTestValue(abTest: AbTest, abTestSolutionMapper: VariantConverter<T>): T {
        // The repository getter is picked by the test's declared value type, and the matching
        // fromVariant overload converts it; for an Integer test, getInteger's result goes to
        // fromVariant with that integer. A new value type needs a branch here and in
        // getAbTestRawValue.
        return when (abTest.valueType) {
            AbTestValueType.String -> {
                val value = dynamicVariablesRepository.getString(abTest)
                abTestSolutionMapper.fromVariant(value)
            }
            AbTestValueType.Integer -> {
                val value = dynamicVariablesRepository.getInteger(abTest)
                abTestSolutionMapper.fromVariant(value)
            }
            AbTestValueType.Boolean -> {
                val value = dynamicVariablesRepository.getBoolean(abTest)
                abTestSolutionMapper.fromVariant(value)
            }
            AbTestValueType.Dictionary -> {
                val value = dynamicVariablesRepository.getDictionary(abTest)
                abTestSolutionMapper.fromVariant(value)
            }
        }
    }

    /**
     * Same type dispatch as getAbTestValue, but the repository value is returned unconverted.
     */
    override fun getAbTestRawValue(abTest: AbTest): Any? =
        when (abTest.valueType) {
            AbTestValueType.String -> dynamicVariablesRepository.getString(abTest)
            AbTestValueType.Integer -> dynamicVariablesRepository.getInteger(abTest)
            AbTestValueType.Boolean -> dynamicVariablesRepository.getBoolean(abTest)
            AbTestValueType.Dictionary -> dynamicVariablesRepository.getDictionary(abTest)
        }

    /**
     * Read from the client on every access, with no caching.
     */
    val activeExperiments : List<Experiment>
        get() = abTestProvider.getExperiments()

    fun setHasDeferredDeeplink(hasDeeplink: Boolean) {
        abTestProvider.setBooleanVariable("UserHasDeferredDeeplink", hasDeeplink)
    }

    fun setLocationPermission(locationPermission: String) {
        abTestProvider.setStringVariable("LocationPermission", locationPermission)
    }

    fun initialize(apiKey: String) {
        // These variables are set on every call, even when isInitAllowed is false and the client
        // is never initialized.
        abTestProvider.setIntVariable("SdkVersionAtInstallTime", preferencesSettings.getSdkVersionAtInstallTime())
        abTestProvider.setStringVariable("OsVersionAtInstallTime", preferencesSettings.getOsVersionAtInstallTime())
        abTestProvider.setIntVariable(
            "AppVersionCode",
            applicationInfo.versionCode
        )
        abTestProvider.setStringVariable("AppVersionName", applicationInfo.versionName)
        // The installation id is sent both as a variable and as the user id, and only when the
        // pilot setting is on.
        if (preferencesSettings.isApptimizePilotEnabled) {
            abTestProvider.setStringVariable("InstallationId", installationIdProvider.identifier().value)
            abTestProvider.setUserId(installationIdProvider.identifier().value)
        }

        if (isInitAllowed()) {
            abTestProvider.initialize(
                apiKey,
                thirdPartyTrackingSettings.isApptimizeDebugMode
            )

            // The listener is attached only on the branch that initializes the client.
            abTestProvider.setExperimentRunListener(object: OnExperimentRunListener {
                override fun onExperimentRun(
                    experimentName: String,
                    variantName: String,
                    firstRun: Boolean
                ) {
                    // Passes the newly seen experiments to the callback
                    coroutineScope.launch {
                        val newExperiments =
                            processExperimentsUseCase.filterNewExperiments("apptimize", activeExperiments)
                        experimentCallback?.invoke(newExperiments)
                    }
                    experimentListener?.onExperimentRun(experimentName, variantName, firstRun)
                }
            })
        }
    }

    @VisibleForTesting
    suspend fun awaitInitialization(): Boolean {
        Logger.debug("shouldInit = ${isInitAllowed()}; Apptimize.isEnabled = ${abTestProvider.isEnabled()}")

        // Returns false at once when setup is not allowed or the client reports disabled, so the
        // caller never suspends in those cases.
        if (!isInitAllowed() || !abTestProvider.isEnabled()) return false

        // Resumes with true on the first update callback; the isActive check stops later callbacks
        // from the still-registered listener from resuming the same continuation again.
        return suspendCancellableCoroutine { continuation ->
            addListener {
                if (continuation.isActive) continuation.resume(true)
            }
        }
    }
}
