package config

import experiments.ExperimentClient

/**
 * The app's remotely switched features, each read from the experiment client's feature flags at
 * the moment it is asked.
 */
class FeatureConfig(private val experimentClient: ExperimentClient) {

    /** The brochure viewer's intro that lifts the bottom sheet once to show it can be pulled up. */
    fun bottomSheetAnimation(): Feature = Feature("android_brochure_bottom_sheet_animation")

    inner class Feature(private val flagName: String) {
        fun isEnabled(): Boolean = experimentClient.isFeatureFlagEnabled(flagName)
    }
}
