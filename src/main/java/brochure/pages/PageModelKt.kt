package brochure.pages

import app.brochure9.BrochureId
import app.brochure9.BrochurePage
import app.brochure9.PublisherId

/**
 * page is zero-based, so page 0 is shown as "1". Every mapped page starts unselected.
 */
internal fun BrochurePage.toPageModel(brochureId: BrochureId, publisherId: PublisherId) = PageModel(
    pageNum = page,
    displayPageNumber = (page + 1).toString(),
    previewImage = image,
    isSelected = false,
    brochureId = brochureId,
    publisherId = publisherId
)
