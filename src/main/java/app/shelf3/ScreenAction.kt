/*
 * Defines, as a sealed hierarchy, the navigation and UI actions the shelf screen can request, so a
 * `when` over ScreenAction must handle every case. Most cases are data classes carrying what the
 * target screen or tracking needs; OnIntentExtrasChanges is a data object with no payload.
 */
package app.shelf3

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.OfferContext

sealed class ScreenAction {
    data class OpenBottomSheetWebView(
        val id: String,
        val url: String,
        val title: String,
        val screenName: String
    ) : ScreenAction()

    data class OpenBrochure(
        val brochureId: BrochureId,
        val position: Int,
        val source: String,
        val previewImage: AdImage?,
        val placement: AdPlacement,
        val adFormat: AdFormat?,
        val sourceFeature: String,
        val isDynamic: Boolean,
        val badge: Badge?
    ) : ScreenAction()

    data class OpenOffer(
        val offerContext: OfferContext,
        val source: String,
        val placement: AdPlacement,
        val adFormat: AdFormat?,
        val sourceFeature: String,
        val isFavorite: Boolean,
        val badge: Badge?
    ) : ScreenAction()

    data class OpenTopicShelf(val topicShelf: ShelfItemBase.TopicShelfModel) : ScreenAction()
    data class NavigateThroughReferral(val className: Class<*>, val uri: String) : ScreenAction()
    data class OpenStory(val model: ShelfItemBase.StoryItemModel) : ScreenAction()
    /**
     * Defaults to false, so the tutorial shows its animation unless a caller asks for the image
     * instead.
     */
    data class ShowTourTutorial(val showImageInsteadOfAnimation: Boolean = false) : ScreenAction()
    data object OnIntentExtrasChanges : ScreenAction()
}
