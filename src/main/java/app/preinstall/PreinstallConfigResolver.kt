/*
 * Resolves the preinstall campaign name and default tracker token once per resolver. For each
 * value, a stored setting wins; otherwise the supplied default is used and written into settings;
 * if both are null, the result is null.
 */
package app.preinstall

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PreinstallConfigResolver(
    private val preinstallSettings: PreinstallSettings,
    private val defaultPreinstallConfig: PreinstallConfig,
) {

    /**
     * Lazy, so settings are read and any write-back happens only on the first read of config, and
     * that result is reused afterwards.
     */
    private val resolvedConfig: PreinstallConfig by lazy {
        val campaignName = when {
            preinstallSettings.preinstallCampaignName != null -> {
                preinstallSettings.preinstallCampaignName
            }

            // Writing the default back means later resolutions find it in settings first, even if
            // a different default is passed. Example: stored null and default "x" stores "x" and
            // returns "x".
            defaultPreinstallConfig.campaignName != null -> {
                preinstallSettings.preinstallCampaignName =
                    defaultPreinstallConfig.campaignName
                defaultPreinstallConfig.campaignName
            }

            else -> {
                null
            }
        }

        // Resolved the same way as the campaign name but independently, so one value can come from
        // settings and the other from the default.
        val defaultAdjustTrackerToken = when {
            preinstallSettings.defaultAdjustTrackerToken != null -> {
                preinstallSettings.defaultAdjustTrackerToken
            }

            defaultPreinstallConfig.defaultAdjustTrackerToken != null -> {
                preinstallSettings.defaultAdjustTrackerToken =
                    defaultPreinstallConfig.defaultAdjustTrackerToken
                defaultPreinstallConfig.defaultAdjustTrackerToken
            }

            else -> {
                null
            }
        }

        PreinstallConfig(
            campaignName = campaignName,
            defaultAdjustTrackerToken = defaultAdjustTrackerToken
        )
    }

    val config: PreinstallConfig get() = resolvedConfig
}
