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
        // Page 0 displays as "1". Throws when a page has fewer than six images; isSelected always
        // starts false.
        return PageModel(from.page, (from.page + 1).toString(), from.images[5].url, false, brochureId, publisherId)
    }

}
