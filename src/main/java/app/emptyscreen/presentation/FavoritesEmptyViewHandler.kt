/*
 * Turns a generic brochure click into navigation to the brochure viewer. It copies the brochure's
 * id, dynamic flag, format, placement, badge and feature into the viewer parameters, together with
 * fixed source labels for this empty favorites view.
 */
package app.emptyscreen.presentation

import analytics.krakenString
import app.mvi.BaseViewModel
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams
import app.search4.SearchEvent
import app.search4.UnifiedSearchState
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.NoTransition

/**
 * Handles brochure clicks by navigating to the brochure viewer.
 */
class FavoritesEmptyViewHandler internal constructor(
    private val navigationController: Navigator
) : BaseViewModel<SearchEvent, UnifiedSearchState>() {

    override suspend fun handleEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.GenericBrochureClicked -> {

                val brochure = event.brochureItem
                // Page type, source element and origin are constants here. A missing preview image
                // url becomes an empty string, and the feature name goes through krakenString
                // before it is passed on.
                navigationController.navigateWithParams(
                    QuameBexParams(
                        brochureId = brochure.brochureId,
                        isDynamicBrochure = brochure.isDynamic,
                        pageType = "FavoritenEmptyView",
                        sourceAdFormat = brochure.format,
                        sourcePlacement = brochure.placement,
                        sourceElement = "brochure",
                        sourceFeature = brochure.featureName.krakenString(),
                        cameFrom = BrochureSource.OtherBrochure,
                        previewUrl = event.imagePreviewUrl ?: "",
                        badge = brochure.badge
                    ),
                    QuameBexParams::class.java,
                    null,
                    null,
                    NoTransition
                )


            }
            else -> {}
        }
    }
}
