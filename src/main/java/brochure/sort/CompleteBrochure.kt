/*
 * Groups a brochure's detail with its pages and offers in one value.
 */
package brochure.sort

import app.brochure9.Brochure
import app.brochure9.BrochurePage
import app.brochure9.Offer

data class CompleteBrochure(
    val brochure: Brochure.BrochureDetail,
    val pages: List<BrochurePage>,
    val offers: List<Offer>
)
