/*
 * Routes the outcome of a next-brochure request triggered from the last page to the view. On
 * success it opens the brochure details with infinite-scrolling tracking. On error it logs and
 * shows a retry button. A finished multi push leaves the view as it is.
 */
package app.brochure.viewer

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.logging.Logger

internal suspend fun QuameBexPresenter.pushNotificationRouteAction(
    result: BrochureViewModel2.NextBrochureResult
) {
    when (result) {
        is BrochureViewModel2.NextBrochureResult.WithoutMultiPushSuccess -> {
            // Outside a multi push no page is passed, and placement and ad format come from the
            // next brochure.
            view?.openBrochureDetails(
                result.nextBrochure.id,
                null,
                result.nextBrochure.isDynamic,
                sourceType = "BV-InfiniteScrolling",
                sourceElement = "last_page",
                sourceFeature = ScreenName.QuameBex.krakenString(),
                sourcePlacement = result.nextBrochure.placement,
                sourceAdFormat = result.nextBrochure.format,
                multiPushData = null
            )
        }
        is BrochureViewModel2.NextBrochureResult.WithoutMultiPushError -> {
            // Each error branch logs its own message before offering a retry.
            Logger.error(result.throwable, "Failed to load similar brochures through last page")
            view?.showRetryButton()
        }
        is BrochureViewModel2.NextBrochureResult.WithMultiPushNextSuccess -> {
            // Inside a multi push, the result's page and the next multi-push data are passed on,
            // with fixed last-page-display placement and ad format.
            view?.openBrochureDetails(
                result.nextBrochure.id,
                result.page,
                result.nextBrochure.isDynamic,
                sourceType = "BV-InfiniteScrolling",
                sourceElement = "brochure",
                sourceFeature = ScreenName.QuameBexPushNotification.krakenString(),
                sourcePlacement = AdPlacement.lastPageDisplay,
                sourceAdFormat = AdFormat.LastPageDisplay,
                multiPushData = result.nextMultiPushData
            )
        }
        is BrochureViewModel2.NextBrochureResult.WithMultiPushNextError -> {
            Logger.error(result.throwable, "Failed to load next brochure for multi push through last page")
            view?.showRetryButton()
        }
        BrochureViewModel2.NextBrochureResult.WithMultiPushFinished -> {
            // Nothing to do once the multi push has finished
        }
    }
}
