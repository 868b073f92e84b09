/*
 * Resolves A/B test values and feature flags, and forwards opt-in and opt-out calls to the A/B
 * testing provider. getAbTestSolution picks a repository getter from each AbTest's declared
 * variable type and hands the raw value to the caller's mapper. setup always records user
 * attributes and the pilot targeting id. It registers the experiment-run bridge only when the
 * provider itself is set up, which happens in release builds or in Apptimize debug mode. On each
 * experiment run, the running experiments are reprocessed on the coroutine scope and both
 * listeners are notified.
 */
package com.taltatia.ab_test

import com.taltatia.ab_test.data.AbTestProvider
import com.taltatia.ab_test.data.DynamicVariablesRepository
import com.taltatia.ab_test.data.FeatureFlagDebugProvider
import com.taltatia.ab_test.data.model.DynamicVariableType
import com.taltatia.ab_test.domain.OnExperimentRunListener
import com.taltatia.ab_test.domain.model.Experiment
import com.taltatia.ab_test.domain.usecase.ProcessExperimentsUseCase
import com.taltatia.common.app.ApplicationInfo
import app.language4.BuildType
import com.taltatia.common.gdpr.BaseSdk
import com.taltatia.common.install.InstallationIdProvider
import com.taltatia.settings.ThirdPartySettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * AbTestManager
 *
 * Resolves A/B test variables and feature flags and handles the opt-in state of the A/B testing provider.
 **/
class AbTestManager(
    private val applicationInfo: ApplicationInfo,

    private val abTestProvider: AbTestProvider,
    private val dynamicVariablesRepository: DynamicVariablesRepository,
    private val featureFlagDebugProvider: FeatureFlagDebugProvider,
    private val thirdPartyTrackingSettings: ThirdPartySettings,
    private val installationIdProvider: InstallationIdProvider,

    /** [ProcessExperimentsUseCase] processes the running experiments whenever an experiment runs **/
    internal val processExperimentsUseCase: ProcessExperimentsUseCase,

    internal val coroutineScope: CoroutineScope
) : AbTestResolver,
    FeatureFlagResolver,
    BaseSdk {

    // <--- listeners ---> //
    var onExperimentRunListener: OnExperimentRunListener? = null
    /**
     * Receives the list returned by processExperimentsUseCase after every experiment run; it is
     * never called if setup skipped the provider setup, because the bridge is then not registered.
     */
    var testParticipationChangedListener: ((List<Experiment>) -> Unit)? = null

    /**
     * Delegates straight to the provider, so registering works even before setup is called.
     */
    fun addExperimentsLoadedListener(listener: () -> Unit) =
        abTestProvider.addExperimentsLoadedListener(listener)

    // <--- abtest getter ---> //
    override fun <T : Any> getAbTestSolution(
        abTest: AbTest,
        abTestSolutionMapper: AbTestSolutionMapper<T>
    ): T = when (abTest.variableType) {
        // The getter follows variableType, not the runtime type of default; for example
        // ImageLoader is Integer, so its value comes from getInt and the mapper must accept an
        // Int.
        DynamicVariableType.String -> abTestSolutionMapper.resolve(
            dynamicVariablesRepository.getString(abTest)
        )
        DynamicVariableType.Integer -> abTestSolutionMapper.resolve(
            dynamicVariablesRepository.getInt(abTest)
        )
        DynamicVariableType.Boolean -> abTestSolutionMapper.resolve(
            dynamicVariablesRepository.getBoolean(abTest)
        )
        DynamicVariableType.Dictionary -> abTestSolutionMapper.resolve(
            dynamicVariablesRepository.getStringMap(abTest)
        )
    }

    // <--- abtest info getter ---> //
    fun getAreExperimentsLoaded(): Boolean = abTestProvider.areExperimentsLoaded

    /**
     * Falls back to the literal "unknown" when the provider has no external user id.
     */
    fun getExternalUserId(): String = abTestProvider.externalUserId ?: "unknown"

    /**
     * Its values are the input that the experiment-run bridge passes to processExperimentsUseCase.
     */
    fun getRunningExperiments(): Map<String, Experiment> = abTestProvider.runningExperiments

    // <--- feature flags getters ---> //
    override fun isFeatureFlagEnabled(featureFlag: FeatureFlag): Boolean =
        if (applicationInfo.isDebugMode) {
            // In debug mode the provider is never consulted, and a flag with no entry in the debug
            // provider reads as disabled.
            featureFlagDebugProvider[featureFlag] ?: false
        } else {
            // Looked up by the enum's string name; for example FeatureFlag.Freemium asks the
            // provider for "android_feature_freemium".
            abTestProvider.isFeatureFlagOn(featureFlag = featureFlag.flagName)
        }

    // <--- gdpr ---> //
    /** Returns whether the provider is enabled **/
    override fun isOptedIn(): Boolean = abTestProvider.isEnabled

    /** Enables the provider **/
    override fun optIn() = abTestProvider.enable()

    /** Disables the provider **/
    override fun optOut() = abTestProvider.disable()

    // <--- setup ---> //
    /**
     * Provider setup
     *
     * Sets the user attributes and, in release builds or in Apptimize debug mode, sets up the provider.
     **/
    fun setup(apiKey: String) {
        // These attributes are set before the build-type check below, so they are sent in every
        // build type.
        abTestProvider.setUserAttribute("AppVersionCode", applicationInfo.versionCode)
        abTestProvider.setUserAttribute("AppVersionName", applicationInfo.version)
        abTestProvider.setUserAttribute("UEM", applicationInfo.features.hasPerformanceMonitoring.toString())
        abTestProvider.setUserAttribute("InstallationId", installationIdProvider.getAppInstallationOrSessionId().value)
        abTestProvider.setPilotTargetingId(installationIdProvider.getAppInstallationOrSessionId().value)

        // Only set up the provider in release builds or when Apptimize debug mode is on
        if (applicationInfo.buildType == BuildType.RELEASE ||
            thirdPartyTrackingSettings.isApptimizeDebugMode) {
            // The debug-mode setting is passed through as well, so the provider knows when it runs
            // outside a release build.
            abTestProvider.setup(
                apiKey,
                thirdPartyTrackingSettings.isApptimizeDebugMode
            )

            // Bridge ab-test sdk listener with our listeners
            abTestProvider.setOnExperimentRunListener(object : OnExperimentRunListener {
                override fun onExperimentRun(
                    experimentName: String,
                    variantName: String,
                    firstRun: Boolean
                ) {
                    // Processing runs asynchronously on coroutineScope.
                    // testParticipationChangedListener may therefore fire after
                    // onExperimentRunListener, which is called synchronously below.
                    coroutineScope.launch {
                        // PROCESS experiments
                        val participatingTests = processExperimentsUseCase.run(getRunningExperiments().values.toList())
                        testParticipationChangedListener?.invoke(participatingTests)
                    }
                    // Receives the raw provider callback values unchanged, whether or not
                    // participation processing has finished.
                    onExperimentRunListener?.onExperimentRun(experimentName, variantName, firstRun)
                }
            })
        }
    }
}
