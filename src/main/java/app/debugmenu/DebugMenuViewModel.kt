/*
 * Backs a debug screen that shows the app version, installation id, push token and active A/B test
 * assignments, plus checkboxes for several debug settings. The init block starts the push-token
 * fetch, reads the installation id, builds the A/B summary synchronously and, in a coroutine, may
 * tag the id before publishing the item list through items. createShareIntent turns the same
 * fields into plain text. onItemToggled writes checkbox changes straight back to AppSettings.
 */
package app.debugmenu

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.Experiment
import app.debuginfo.DebugInfoItem
import de.zenrorix.android.R
import app.experiments.AbTestManager
import app.language4.ApplicationInfo
import app.push.token.TokenResultSource
import app.tracking12.IsInternalTrackingEnabledUseCase
import resources.ResourceProvider
import settings.AppSettings
import experiments2.ApptimizeInitializer
import identity.IdentityProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class DebugMenuViewModel(
    private val resourceProvider: ResourceProvider,
    private val applicationInfo: ApplicationInfo,
    private val appSettings: AppSettings,
    private val abTestManager: AbTestManager,
    private val initializeAbTestManagerUseCase: ApptimizeInitializer,
    installationIdProvider: IdentityProvider,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val tokenProvider: TokenResultSource
) : ViewModel() {
    /**
     * Set in init and optionally extended with a note; both the item list and the shared text read
     * it.
     */
    private var installationId: String? = null
    /**
     * Stays null until the coroutine in loadPushToken finishes, and stays null if the token result
     * is a failure.
     */
    private var pushToken: String? = null

    private var abTestSummary: String? = null

    /**
     * Starts empty and is replaced once, when the init coroutine finishes loadSettingsItems.
     */
    private val mutableItems = MutableStateFlow<List<DebugInfoItem>>(emptyList())
    val items: StateFlow<List<DebugInfoItem>> = mutableItems

    init {
        loadPushToken()
        // Read synchronously so that the coroutine below has a value to append to.
        installationId = installationIdProvider.identifier().value
        viewModelScope.launch {
            // Mark the installation id when internal tracking is switched off
            if (!isInternalTrackingEnabledUseCase.invoke()) {
                // The note goes on a new line, so both the item subtitle and the shared text show
                // it under the id.
                installationId = installationId + "\n" + resourceProvider.getString(R.string.brochure_debug_menu_disabled_personal_data_collection)
            }
            // Built after the tracking check, so the installation id subtitle already carries the
            // note when it applies.
            mutableItems.value = loadSettingsItems()
        }
        // Runs during init, so the summary exists before createShareIntent can be called.
        buildAbTestSummary()
    }

    /**
     * Every section is a title line, a value line and a blank line. For example, a version code of
     * 123 gives "Version code\n123\n\n". Fields are read at call time, so a push token that
     * arrived after init is included.
     */
    private suspend fun buildDebugInfo(): String {
        return buildString {
            append(resourceProvider.getString(R.string.brochure_debug_menu_version_name)).append("\n")
                .append(applicationInfo.versionName).append("\n\n")

            append(resourceProvider.getString(R.string.brochure_debug_menu_version_code)).append("\n")
                .append(applicationInfo.versionCode).append("\n\n")

            append(resourceProvider.getString(R.string.brochure_debug_menu_installation_id)).append("\n")
                .append(installationId).append("\n\n")

            append(resourceProvider.getString(R.string.brochure_debug_menu_push_token)).append("\n")
                .append(pushToken).append("\n\n")

            append(resourceProvider.getString(R.string.brochure_debug_menu_ab_tests)).append("\n")
                .append(abTestSummary).append("\n\n")
        }
    }

    /**
     * Builds nine items, one per DebugItemKey: four read-only text rows, then five checkboxes
     * whose state comes from the current AppSettings values. The keys set here are what
     * onItemToggled matches on.
     */
    private suspend fun loadSettingsItems(): List<DebugInfoItem> {
        return listOf(
            DebugInfoItem.DebugInfoTextItem(
                DebugItemKey.VERSION_NAME,
                title = resourceProvider.getString(R.string.brochure_debug_menu_version_name),
                subtitle = applicationInfo.versionName
            ),
            DebugInfoItem.DebugInfoTextItem(
                DebugItemKey.VERSION_CODE,
                title = resourceProvider.getString(R.string.brochure_debug_menu_version_code),
                subtitle = applicationInfo.versionCode.toString()
            ),
            DebugInfoItem.DebugInfoTextItem(
                DebugItemKey.INSTALLATION_ID,
                title = resourceProvider.getString(R.string.brochure_debug_menu_installation_id),
                subtitle = installationId
            ),
            DebugInfoItem.DebugInfoTextItem(
                DebugItemKey.PUSH_TOKEN,
                title = resourceProvider.getString(R.string.brochure_debug_menu_push_token),
                subtitle = pushToken
            ),
            DebugInfoItem.DebugInfoCheckBoxItem(
                DebugItemKey.KRAKEN_DEBUG,
                title = resourceProvider.getString(R.string.brochure_debug_menu_kraken_debug_enabled),
                isChecked = appSettings.tracking.isKrakenDebugMode
            ),
            DebugInfoItem.DebugInfoCheckBoxItem(
                DebugItemKey.APPTIMIZE_DEV_MODE,
                title = resourceProvider.getString(R.string.brochure_debug_menu_apptimize_debug_enabled),
                isChecked = appSettings.tracking.thirdParty.isApptimizeDebugMode
            ),
            DebugInfoItem.DebugInfoCheckBoxItem(
                DebugItemKey.IMPRESSION_DEBUG,
                title = resourceProvider.getString(R.string.brochure_debug_menu_impression_debug_enabled),
                isChecked = appSettings.tracking.isImpressionsDebugMode
            ),
            DebugInfoItem.DebugInfoCheckBoxItem(
                DebugItemKey.LEAK_CANARY,
                title = resourceProvider.getString(R.string.brochure_debug_menu_use_leak_canary),
                isChecked = appSettings.preferences.isLeakCanaryMode
            ),
            DebugInfoItem.DebugInfoCheckBoxItem(
                DebugItemKey.APPTIMIZE_PILOT,
                title = resourceProvider.getString(R.string.brochure_debug_menu_apptimize_pilot),
                isChecked = appSettings.preferences.isApptimizePilotEnabled
            )
        )
    }

    /**
     * Runs without waiting, so init continues while the token is fetched.
     */
    private fun loadPushToken() {
        viewModelScope.launch {
            val result = tokenProvider.getFcmTokenResultFlow()
            pushToken = result.getOrNull()
        }
    }

    /**
     * Takes a snapshot of the active experiments, one per line. For example, experiments
     * Onboarding/B and Search/A give "Onboarding: B\nSearch: A". An empty set gives an empty
     * string.
     */
    private fun buildAbTestSummary() {
        abTestSummary =
            abTestManager.activeExperiments.toList().joinToString(separator = "\n") { test ->
                formatAbTestEntry(test)
            }
    }

    private fun formatAbTestEntry(test: Experiment) = "${test.testName}: ${test.enrolledVariantName}"


    /**
     * Suspends because building the text resolves string resources. The shared text is the debug
     * info and the subject is the application name.
     */
    suspend fun createShareIntent(): Intent {
        val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(
                Intent.EXTRA_TEXT,
                buildDebugInfo()
            )
            putExtra(
                Intent.EXTRA_SUBJECT,
                resourceProvider.getString(R.string.applicationName)
            )
        }
        return sendIntent
    }

    /**
     * Routes by item key. The text-only keys fall through to the empty else branch, so they change
     * nothing.
     */
    fun onItemToggled(item: DebugInfoItem.DebugInfoCheckBoxItem, isChecked: Boolean) {
        when (item.itemType) {
            DebugItemKey.KRAKEN_DEBUG -> appSettings.tracking.isKrakenDebugMode = isChecked

            DebugItemKey.LEAK_CANARY -> appSettings.preferences.isLeakCanaryMode = isChecked

            DebugItemKey.IMPRESSION_DEBUG -> appSettings.tracking.isImpressionsDebugMode = isChecked

            // Turning dev mode on stores the flag and then initializes the A/B testing SDK in
            // viewModelScope. Turning it off only stores the flag.
            DebugItemKey.APPTIMIZE_DEV_MODE -> {
                appSettings.tracking.thirdParty.isApptimizeDebugMode = isChecked
                if (isChecked) {
                    viewModelScope.launch {
                        initializeAbTestManagerUseCase.initialize()
                    }
                }
            }

            DebugItemKey.APPTIMIZE_PILOT -> appSettings.preferences.isApptimizePilotEnabled = isChecked

            else -> {}
        }
    }

    /**
     * Identifies each row in the item list, and onItemToggled uses it to pick which setting to
     * write.
     */
    internal enum class DebugItemKey {
        VERSION_NAME,
        VERSION_CODE,
        INSTALLATION_ID,
        PUSH_TOKEN,
        KRAKEN_DEBUG,
        APPTIMIZE_DEV_MODE,
        IMPRESSION_DEBUG,
        LEAK_CANARY,
        APPTIMIZE_PILOT
    }
}
