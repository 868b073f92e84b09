package com.taltatia.zenrorix.sio.overview.domain.mapper

import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.sio.overview.domain.model.PageModel
import com.taltatia.model.BrochurePage

class BaseBrochurePageToPageModelMapper(
    private val brochureId: Long,
    private val publisherId: Long,
) : Mapper<BrochurePage,PageModel> {

    // The image at index 5 serves as the page preview
    override fun map(from: BrochurePage): PageModel {
        // Brochure pages count from 1 and the overview's page index from 0: page 1 is index 0 and
        // displays as "1". Throws when a page has fewer than six images; isSelected always starts
        // false.
        return PageModel(from.page - 1, from.page.toString(), from.images[5].url, false, brochureId, publisherId)
    }

}
