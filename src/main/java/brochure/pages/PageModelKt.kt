package brochure.pages

import app.brochure9.BrochureId
import app.brochure9.BrochurePage
import app.brochure9.PublisherId

/**
 * page counts from 1 and pageNum, the viewer's page index, from 0: page 1 is index 0 and shown as
 * "1". Every mapped page starts unselected.
 */
internal fun BrochurePage.toPageModel(brochureId: BrochureId, publisherId: PublisherId) = PageModel(
    pageNum = page - 1,
    displayPageNumber = page.toString(),
    previewImage = image,
    isSelected = false,
    brochureId = brochureId,
    publisherId = publisherId
)
