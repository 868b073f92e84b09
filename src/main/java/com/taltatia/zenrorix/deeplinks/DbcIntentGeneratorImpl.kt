/*
 * Turns a deep link URI into an intent that opens QuameBex on the brochure page of a campaign. The
 * first path segment is the slot id, which the brochure-for-campaign use case resolves to a
 * campaign. Query parameters set the page type, the splash and the tracking source values, and the
 * campaign's fields fill a QuameBexIntentBuilder. A missing campaign or an exception while
 * building the intent is logged and gives null.
 */
package com.taltatia.zenrorix.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString

/**
 * A class implementing the DbcIntentGenerator interface with simple build deeplink creation.
 * @property context - the context for building the intent.
 * @property getBrochureForCampaignUseCase the usecase for getting the brochure for a given campaign.
 */
class DbcIntentGeneratorImpl(
    private val context: Context,
    private val getBrochureForCampaignUseCase: GetBrochureForCampaignUseCase
) : DbcIntentGenerator {

    override suspend fun getDbcIntent(deeplinkIntentData: Uri): Intent? {
        val pathSegments = deeplinkIntentData.pathSegments
        // A URI with no path has no slot id, so return before pathSegments[0] is read.
        if (pathSegments.isNullOrEmpty()) {
            return null
        }
        val slotId = pathSegments[0]
        val pageType = deeplinkIntentData.getQueryParameter(LinkConstants.EXTRA_PAGE_TYPE)
        // Only whether the key is present counts: ?skipSplash=0 still gives a non-null value, so
        // the splash is hidden.
        val showSplash = deeplinkIntentData.getQueryParameter("skipSplash") == null
        val campaign = getBrochureForCampaignUseCase.run(slotId) ?: run {
            Hipster.e("Failed launching DBC link").send()
            return null
        }
        // The order element, feature, placement must match the list order. A non-banner link gets
        // an empty source element.
        val (sourceElement, sourceFeature, sourcePlacement) = if ("OffersBanner" == pageType) {
            listOf(
                "banner",
                FeatureName.DorneTec.krakenString,
                "ad_placement__super_banner"
            )
        } else {
            listOf("", "dbc_smartlink", "ad_placement__dbc")
        }
        // Only the builder chain is wrapped; the use case call above runs outside this try.
        return try {
            val quameBexIntent = QuameBexIntentBuilder()
                .setCameFrom(QuameBexIntentBuilder.CameFrom.Deeplink)
                .setBrochureId(campaign.brochureId)
                .setPageType(pageType ?: "Smartlink")
                .setPage(campaign.page)
                .putStringInIntent(LinkConstants.EXTRA_CAMPAIGN_CHANNEL, campaign.campaignChannel)
                .putLongInIntent(LinkConstants.EXTRA_SLOT_ID, campaign.slotId)
                .putBooleanInIntent(LinkConstants.EXTRA_DBC_LINK, true)
                .setShowSplash(showSplash)
                .setSourcePlacement(sourcePlacement)
                .setSourceFeature(sourceFeature)
                .setSourceElement(sourceElement)
                .build(context)
            quameBexIntent
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            Hipster.e(e, "Failed launching DBC link").send()
            null
        }
    }
}
