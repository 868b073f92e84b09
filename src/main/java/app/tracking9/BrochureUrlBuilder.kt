package app.tracking9

import android.content.Context
import android.net.Uri
import app.apiconfig.ApiSettingsSource
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.simpleString
import app.util.ResourceUtils
import identity.IdentityProvider

class BrochureUrlBuilder(
    context: Context,
    private val apiConfigProvider: ApiSettingsSource,
    private val installationIdProvider: IdentityProvider,
) {
    /**
     * Decided once at construction. Tablets report TABLET_ANDROID, everything else ANDROID.
     */
    private val deviceType = when (ResourceUtils.isTablet(resources = context.resources)) {
        true -> "TABLET_ANDROID"
        false -> "ANDROID"
    }

    /**
     * Builds the brochure URL for the dynamic brochure viewer.
     *
     * @param page The page number to display (optional)
     * @param brochureId The unique identifier of the brochure
     * @param pageType The type of page
     * @param lat Latitude coordinate for location-based filtering
     * @param lng Longitude coordinate for location-based filtering
     * @param offerId Optional. Navigate to a specific product inside the brochure
     * @param searchId Optional. Search ID for tracking and analytics purposes
     * @param visitOrigin Optional. Visit origin, only sent together with [source]
     * @param source Optional. Traffic source, only sent together with [visitOrigin]
     * @param placement The ad placement identifier
     * @param format The ad format type
     * @return The constructed brochure URL
     */
    fun buildBrochureUrl(
        page: Int?,
        brochureId: String,
        pageType: String?,
        lat: Double,
        lng: Double,
        offerId: String?,
        searchId: String?,
        visitOrigin: String?,
        source: String?,
        placement: AdPlacement,
        format: AdFormat
    ): String {
        // Read on every call, so configuration changes apply to the next URL built.
        val partnerConfig = apiConfigProvider.getConfiguration()

        val uriBuilder = Uri.parse(partnerConfig.dynamicBrochureBaseUrl).buildUpon()
        // A null page leaves the page parameter out. lat and lng use Double.toString,
        // so 52.52 becomes "52.52" while 0.0001 becomes "1.0E-4". The placement is sent under two
        // parameter names.
        uriBuilder.appendPath(brochureId)
        if (page != null) {
            uriBuilder.appendQueryParameter("page", "$page")
        }
        uriBuilder.appendQueryParameter("pageType", pageType)
            .appendQueryParameter("sourceType", deviceType)
            .appendQueryParameter("userId", installationIdProvider.identifier().value)
            .appendQueryParameter("partner", partnerConfig.dynamicBrochurePartner)
            .appendQueryParameter("newExternalTracking", "true")
            .appendQueryParameter("adPlacementSource", placement.simpleString)
            .appendQueryParameter("adPlacement", placement.simpleString)
            .appendQueryParameter("adFormat", format.simpleString())
            .appendQueryParameter("lat", "$lat")
            .appendQueryParameter("lng", "$lng")

        // Optional ids are left out when null rather than sent empty.
        if (offerId != null) {
            uriBuilder.appendQueryParameter("productId", offerId)
        }
        if (searchId != null) {
            uriBuilder.appendQueryParameter("searchId", searchId)
        }
        // The two values are sent only as a pair. One without the other is dropped.
        if (visitOrigin != null && source != null) {
            uriBuilder.appendQueryParameter("visitOrigin", visitOrigin)
                .appendQueryParameter("source", source)
        }

        // appendQueryParameter has already percent-encoded each value.
        return uriBuilder.toString()
    }
}
