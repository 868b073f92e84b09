/*
 * Home pager tabs, each with a title picked through a feature flag resolver and screen tracking
 * data. SHELF and CATEGORIES switch their title string when the Freemium flag is on. valuesOf
 * keeps only the tabs named in a configured list.
 */
package com.taltatia.zenrorix.navigation.home

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import fr.taltatia.android.R

enum class HomeSection(val titleResourceId: (FeatureFlagResolver) -> Int, val screen: TrackableScreenData) {
    SHELF({ featureFlagResolver -> if (featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.Freemium)) R.string.tab_section_our_selection else R.string.tab_section_weekly_ads }, screen = TrackableScreenData("shelf")),
    FAVORITES({ R.string.tab_section_favorites }, screen = TrackableScreenData("favorites")),
    CATEGORIES({ featureFlagResolver -> if (featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.Freemium)) R.string.tab_section_other_catalogs else R.string.tab_section_categories }, screen = TrackableScreenData("shelf_categories")),
    ;

    companion object {
        /**
         * Get a subset of available [HomeSection.values] according to passed [itemsToPopulate].
         */
        @JvmStatic
        fun valuesOf(itemsToPopulate: Array<String>): List<HomeSection> {
            // Filtering values() keeps enum declaration order, so ["CATEGORIES", "SHELF"] gives
            // [SHELF, CATEGORIES]; unknown or repeated names add nothing.
            return values().toList().filter { it.name in itemsToPopulate }
        }
    }
}
