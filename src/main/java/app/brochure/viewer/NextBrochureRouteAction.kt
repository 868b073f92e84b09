/*
 * Routes the outcome of a next-brochure request from the next-brochure button to the view. On
 * success it opens the next brochure, and the tracking fields depend on whether a multi push is
 * active. On error it logs and shows a retry button. When the multi push has finished, the view
 * shows that it is up to date.
 */
package app.brochure.viewer

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.logging.Logger

/**
 * Same branches as the push-notification route, but opens with image, uses next-brochure-button
 * tracking and never passes an image view.
 */
internal suspend fun QuameBexPresenter.nextBrochureRouteAction(result: BrochureViewModel2.NextBrochureResult) {
    when (result) {
        is BrochureViewModel2.NextBrochureResult.WithoutMultiPushSuccess -> {
            // Outside a multi push no start page is passed, and placement and ad format come from
            // the next brochure itself.
            view?.openBrochureWithImage(
                result.nextBrochure.id,
                null,
                result.nextBrochure.isDynamic,
                sourceType = "QuameBexNext",
                sourceElement = "next_brochure_button",
                sourceFeature = ScreenName.QuameBex.krakenString(),
                sourcePlacement = result.nextBrochure.placement,
                sourceAdFormat = result.nextBrochure.format,
                imageView = null,
                multiPushData = null
            )
        }
        is BrochureViewModel2.NextBrochureResult.WithoutMultiPushError -> {
            // Both error branches log under their own message, so button failures can be told
            // apart from last-page failures.
            Logger.error(result.throwable, "Failed to load similar brochures through next brochure button")
            view?.showRetryButton()
        }
        is BrochureViewModel2.NextBrochureResult.WithMultiPushNextSuccess -> {
            // Inside a multi push, the result's page and the next multi-push data go to the opened
            // brochure. Placement and ad format are fixed next-brochure values.
            view?.openBrochureWithImage(
                result.nextBrochure.id,
                result.page,
                result.nextBrochure.isDynamic,
                sourceType = "QuameBexNext",
                sourceElement = "next_brochure_button_push",
                sourceFeature = ScreenName.QuameBexPushNotification.krakenString(),
                sourcePlacement = AdPlacement.nextBrochure,
                sourceAdFormat = AdFormat.BrochureCardPage,
                imageView = null,
                multiPushData = result.nextMultiPushData
            )
        }
        is BrochureViewModel2.NextBrochureResult.WithMultiPushNextError -> {
            Logger.error(result.throwable, "Failed to load next brochure for multi push through next brochure button")
            view?.showRetryButton()
        }
        // Unlike the last-page route, a finished multi push here tells the view it is up to date.
        BrochureViewModel2.NextBrochureResult.WithMultiPushFinished -> {
            view?.showUpToDate()
        }
    }
}
