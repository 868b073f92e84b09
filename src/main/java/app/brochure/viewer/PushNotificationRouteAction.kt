package app.brochure.viewer

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.logging.Logger

internal suspend fun QuameBexPresenter.pushNotificationRouteAction(
    result: BrochureViewModel2.NextBrochureResult
) {
    // Successes open brochure details and errors log then show retry, all under the same event
    // category.
    when (result) {
        is BrochureViewModel2.NextBrochureResult.NextBrochureSuccess -> {
            // A plain next brochure opens with no page and no multi-push data, taking placement
            // and ad format from the brochure.
            view?.openBrochureDetails(
                result.nextBrochure.id,
                null,
                result.nextBrochure.hasQuickNavigation,
                eventCategory = "BV-InfiniteScrolling",
                eventAction = "last_page",
                screenName = ScreenName.QuameBex.krakenString(),
                placement = result.nextBrochure.placement,
                adFormat = result.nextBrochure.adFormat,
                multiPushData = null
            )
        }
        is BrochureViewModel2.NextBrochureResult.NextBrochureError -> {
            Logger.error(result.throwable, "Failed to load similar brochures through last page")
            view?.showRetryButton()
        }
        is BrochureViewModel2.NextBrochureResult.MultiPushNextSuccess -> {
            // Multi-push opens at result.page with fixed last-page placement and format, carrying
            // the next multi-push data forward.
            view?.openBrochureDetails(
                result.nextBrochure.id,
                result.page,
                result.nextBrochure.hasQuickNavigation,
                eventCategory = "BV-InfiniteScrolling",
                eventAction = "brochure",
                screenName = ScreenName.QuameBexPushNotification.krakenString(),
                placement = AdPlacement.Companion.lastPage(),
                adFormat = AdFormat.LastPageDisplay,
                multiPushData = result.nextMultiPushData
            )
        }
        is BrochureViewModel2.NextBrochureResult.MultiPushNextError -> {
            Logger.error(result.throwable, "Failed to load next brochure for multi push through last page")
            view?.showRetryButton()
        }
        BrochureViewModel2.NextBrochureResult.MultiPushFinished -> {
            // Nothing to do once the multi push has finished
        }
    }
}
