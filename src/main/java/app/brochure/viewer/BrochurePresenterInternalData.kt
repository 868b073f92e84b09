package app.brochure.viewer

import app.brochure.model.MultiPushData
import app.brochure9.AdFormat
import app.brochure9.Badge

/**
 * What the viewer was opened with: the brochure, where the user came from (source, feature,
 * element, referrer, search), the page and offer to start at and the push queue it belongs to.
 * Set once by QuameBexPresenter.loadBrochureDetails and read by the tracking of the viewer.
 */
data class BrochurePresenterInternalData(
    val brochureId: String,
    val brochureSource: String,
    val searchId: String?,
    val entryPageNumber: Int,
    val offer: String?,
    val pageType: String,
    val adFormat: AdFormat,
    val sourceFeature: String,
    val sourceChildFeature: String,
    val sourceElement: String,
    val multiPushData: MultiPushData?,
    val badge: Badge?,
    val favoriteId: String?,
    val referrer: String?,
)
