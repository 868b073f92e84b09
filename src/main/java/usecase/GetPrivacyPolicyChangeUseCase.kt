package usecase

import app.language4.AppConfig
import app.privacy.PrivacyChange
import app.privacy.PrivacyPolicyMigration
import app.privacy.ProcessorAction
import resources.ResourceProvider
import settings.TrackingSettings

/**
 * Finds the privacy policy change to show to the user.
 *
 * Null when the stored consent was given for the app's current policy version. Otherwise the
 * migrations after the stored version, up to the current one, are joined: their processor changes
 * become the actions of the change, under the title and description of the newest of them. Null
 * too when no migration lies in that range.
 *
 * @property trackingSettings Holds the policy version of the stored consent.
 * @property appConfig Holds the app's current policy version.
 * @property migrations The app's policy versions with the processors each one adds.
 * @property resourceProvider Reads the migrations' title and description.
 */
class GetPrivacyPolicyChangeUseCase(
    private val trackingSettings: TrackingSettings,
    private val appConfig: AppConfig,
    private val migrations: List<PrivacyPolicyMigration>,
    private val resourceProvider: ResourceProvider,
) {
    suspend operator fun invoke(): PrivacyChange? {
        val consentVersion = trackingSettings.gdprVersion
        val currentVersion = appConfig.privacyPolicyVersion
        if (consentVersion == currentVersion) return null
        val pending = migrations
            .filter { it.newVersion > consentVersion && it.newVersion <= currentVersion }
            .sortedBy { it.newVersion }
        val latest = pending.lastOrNull() ?: return null
        val actions = pending.flatMap { it.changes }.distinct().map { change ->
            when (change) {
                is ProcessorAction.AddOptional -> PrivacyChange.ChangeAction.AddOptional(change.dataProcessor)
            }
        }
        val title = resourceProvider.getString(latest.title)
        val description = resourceProvider.getString(latest.description)
        return when (actions.size) {
            0 -> PrivacyChange.NoAction(title, description)
            1 -> PrivacyChange.OneChange(title, description, actions.single())
            else -> PrivacyChange.MultipleChanges(title, description, actions)
        }
    }
}
