/*
 * Launch parameters for opening a brochure. The key is a URL path built from the brochure, page
 * and offer ids, with the source and tracking fields added as query parameters. Optional fields
 * that are null are left out of the query rather than written as empty values.
 */
package app.navigation.params

import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.OfferId
import app.brochure9.SearchTarget
import app.brochure9.serialize
import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuameBexParams(
    val brochureId: BrochureId,
    val isDynamicBrochure: Boolean,
    val pageType: String,
    val sourceAdFormat: AdFormat,
    val sourcePlacement: AdPlacement,
    val sourceElement: String,
    val sourceFeature: String,
    val cameFrom: BrochureSource,
    val previewUrl: String,
    val page: Int? = null,
    val offerId: OfferId? = null,
    val isOfferClickTracked: Boolean = false,
    val referrer: String? = null,
    val contentOrigin: String? = null,
    val searchId: String? = null,
    val favoriteType: SearchTarget? = null,
    val badge: Badge? = null
) : LaunchParams() {
    override fun key(): String {
        // offerId and isOfferClickTracked are not in the query, and offerId appears only in the
        // path. cameFrom is written with its enum name, not its lowercase serialized form.
        val params = mapOf(
            "isDynamic" to isDynamicBrochure.toString(),
            "pageType" to pageType,
            "adFormat" to sourceAdFormat.name,
            "adPlacement" to sourcePlacement.simpleString,
            "element" to sourceElement,
            "feature" to sourceFeature,
            "cameFrom" to cameFrom.name,
            "previewUrl" to previewUrl,
            "page" to page?.toString(),
            "referrer" to referrer,
            "contentOrigin" to contentOrigin,
            "searchId" to searchId,
            "favoriteType" to favoriteType?.serialize(),
            "badge" to badge?.serialize()
        ).filterNonNullValues()

        // For example, brochure stringId 12, page 3 and offer 7 give the path brochure/12/3/7, and
        // without an offer the path is brochure/12/3.
        return when {
            offerId != null && page != null -> LaunchParams.buildUrl(
                path = "brochure/${brochureId.stringId}/$page/${offerId.stringId}",
                params = params
            )
            // Neither this branch nor the first one matches a null page, so an offer id without a
            // page gives the bare brochure path.
            offerId == null && page != null -> LaunchParams.buildUrl(
                path = "brochure/${brochureId.stringId}/$page",
                params = params
            )
            else -> LaunchParams.buildUrl(
                path = "brochure/${brochureId.stringId}",
                params = params
            )
        }
    }
}
