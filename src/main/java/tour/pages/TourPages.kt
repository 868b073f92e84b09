/*
 * Defines the three pages of the feature tour. Each page pairs the screen key used for logging
 * with the logo, the text and the title and description strings it shows. pagesFor maps a
 * zero-based position to a page and returns a copy whose key carries the caller's injection
 * parameters, leaving the shared templates unchanged.
 */
package tour.pages

import app.tour.Logo
import app.tour.Text
import onboarding.tour.TourScreenModel
import res.StringRes
import app.screen2.ComposeScreen.InjectionParameters
import app.screen2.PreferenceKey

/**
 * Screen data and content shown for one page of the feature tour.
 */
data class TourPages(
    val screenData: PreferenceKey,
    val screenModel: TourScreenModel
) {
    companion object {
        /**
         * Each page logs under its own screen name, and all three keep stable screen ids.
         */
        private val SEARCH = TourPages(
            screenData = PreferenceKey(
                screenName = "feature_activation_search",
                hasStableScreenIds = true
            ),
            screenModel = TourScreenModel(
                Logo.SEARCH,
                Text.SEARCH,
                StringRes.SEARCH_TITLE,
                StringRes.SEARCH_DESCRIPTION
            )
        )

        private val FAVORITES = TourPages(
            screenData = PreferenceKey(
                screenName = "feature_activation_favorites",
                hasStableScreenIds = true
            ),
            screenModel = TourScreenModel(
                Logo.FAVORITE,
                Text.FAVORITES,
                StringRes.FAVORITES_TITLE,
                StringRes.FAVORITES_DESCRIPTION
            )
        )

        private val SHOPPING_LIST = TourPages(
            screenData = PreferenceKey(
                screenName = "feature_activation_sl",
                hasStableScreenIds = true
            ),
            screenModel = TourScreenModel(
                Logo.SHOPPING_LIST,
                Text.SHOPPING_LIST,
                StringRes.SHOPPING_LIST_TITLE,
                StringRes.SHOPPING_LIST_DESCRIPTION
            )
        )

        fun pagesFor(
            position: Int,
            screenType: InjectionParameters
        ): TourPages {
            // Only positions 0 to 2 are valid; any other position throws NotImplementedError, so
            // adding a page needs a new branch here. For example, position 1 yields FAVORITES with
            // screenType set.
            return when (position) {
                0 -> SEARCH
                1 -> FAVORITES
                2 -> SHOPPING_LIST
                else -> throw NotImplementedError("Forgot something?")
            }.run {
                // Both copies are shallow: screenModel is shared with the template, and only
                // screenType differs in the new key.
                copy(screenData = screenData.copy(screenType = screenType))
            }
        }
    }
}
