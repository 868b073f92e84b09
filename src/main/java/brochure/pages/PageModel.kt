/*
 * Row model for one brochure page preview; its id is just pageNum as text, so equal page indices
 * give equal ids.
 */
package brochure.pages

import app.brochure9.AdImage
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import common.Identifiable

data class PageModel(
    val pageNum: Int,
    val displayPageNumber: String,
    val previewImage: AdImage,
    val isSelected: Boolean,
    val brochureId: BrochureId,
    val publisherId: PublisherId
) : Identifiable {
    override val id = pageNum.toString()
    val itemType = 1
}
