package app.brochure.viewer

import analytics.ScreenName
import analytics.krakenString
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.logging.Logger

/**
 * Same branches as the push-notification route, but opens with image, uses next-brochure-button
 * tracking and never passes a parent brochure.
 */
internal suspend fun QuameBexPresenter.nextBrochureRouteAction(result: BrochureViewModel2.NextBrochureResult) {
    when (result) {
        is BrochureViewModel2.NextBrochureResult.NextBrochureSuccess -> {
            view?.openBrochureWithImage(
                result.nextBrochure.id,
                null,
                result.nextBrochure.hasQuickNavigation,
                eventCategory = "QuameBexNext",
                eventAction = "next_brochure_button",
                screenName = ScreenName.QuameBex.krakenString(),
                placement = result.nextBrochure.placement,
                adFormat = result.nextBrochure.adFormat,
                parentBrochureId = null,
                multiPushData = null
            )
        }
        is BrochureViewModel2.NextBrochureResult.NextBrochureError -> {
            Logger.error(result.throwable, "Failed to load similar brochures through next brochure button")
            view?.showRetryButton()
        }
        is BrochureViewModel2.NextBrochureResult.MultiPushNextSuccess -> {
            // Multi-push uses fixed next-brochure-button placement and card-page format,
            // forwarding the next multi-push data.
            view?.openBrochureWithImage(
                result.nextBrochure.id,
                result.page,
                result.nextBrochure.hasQuickNavigation,
                eventCategory = "QuameBexNext",
                eventAction = "next_brochure_button_push",
                screenName = ScreenName.QuameBexPushNotification.krakenString(),
                placement = AdPlacement.Companion.nextBrochureButton(),
                adFormat = AdFormat.BrochureCardPage,
                parentBrochureId = null,
                multiPushData = result.nextMultiPushData
            )
        }
        is BrochureViewModel2.NextBrochureResult.MultiPushNextError -> {
            Logger.error(result.throwable, "Failed to load next brochure for multi push through next brochure button")
            view?.showRetryButton()
        }
        // Unlike the last-page route, a finished multi-push is reported to the view here.
        BrochureViewModel2.NextBrochureResult.MultiPushFinished -> {
            view?.onMultiPushFinished()
        }
    }
}
