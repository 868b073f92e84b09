package advertising

import app.brochure9.AdvertisementInfo
import common.Identifiable

/**
 * Every subtype passes a constant id, so all instances of one subtype share the same id, including
 * each AdvertisementItem.
 */
sealed class AdvertisingListItem(
    override val id: String,
    private val span: Int = 0,
    private val isPlaceholder: Boolean = false
) : Identifiable {

    /**
     * No subtype passes a span, so every item reports the default of 0.
     */
    override val columnSpan: Int
        get() = span
    /**
     * This takes and displays the loading page Item.
     */
    data object LoadingPage : AdvertisingListItem("loadingPage")

    /**
     * This shows and Displays the Error Page Item.
     */
    data object ErrorPage : AdvertisingListItem("errorPage")

    /**
     * This shows and Displays the RankingCriteria Item.
     */
    data object RankingCriteria : AdvertisingListItem("rankingCriteria")

    /**
     * This shows the Left Over about AdvertiserItem.
     */
    data class AboutAdvertiserItem(val advertisementInfo: AdvertisementInfo) : AdvertisingListItem("aboutAdvertiser")

    /**
     * This shows the AdvertisementItem, Detail of advertisements.
     */
    data class AdvertisementItem(val advertisementInfo: AdvertisementInfo) : AdvertisingListItem("advertisementItem")

    /**
     * This Handle the Advertisement Carousel View.
     */
    data class AdvertisementCarousel(val items: List<AdvertisementInfo>) : AdvertisingListItem("advertisementCarousel")

    /**
     * This shows the Report Ad Page.
     */
    data object ReportAd : AdvertisingListItem("reportAd")

    /**
     * This shows the Seeing Ad Item.
     */
    data object WhySeeingAdItem : AdvertisingListItem("whySeeingAd")
}
