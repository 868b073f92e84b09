/*
 * Declares the presenter contract for a brochure screen: readiness and close hooks, a suspend page
 * load that carries brochure, publisher, location, tracking and ad parameters, URL override
 * checks, and opening a brochure into a BrochureView.
 */
package app.brochure13

import app.brochure9.AdFormat
import app.brochure9.Badge

interface BrochurePresenter {
    fun onReady()
    /**
     * Page and badge may be null; callers must be in a coroutine.
     */
    suspend fun loadPage(
        page: Int?,
        brochureId: String,
        publisherId: String?,
        pageType: String?,
        lat: Double,
        lng: Double,
        offerId: String?,
        searchId: String?,
        deeplinkParams: String?,
        placement: String?,
        format: AdFormat,
        badge: Badge?,
    )
    fun shouldOverrideUrl(url: String, currentUrl: String?): Boolean
    fun openBrochure(view: BrochureView, brochureId: String, publisherId: String, pageType: String?)
    fun onClose()
}
