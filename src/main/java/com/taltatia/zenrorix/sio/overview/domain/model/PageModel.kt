/*
 * Describes one brochure page as a grid item. Its zero-based pageNum doubles as the adapter id,
 * and each item spans one column.
 */
package com.taltatia.zenrorix.sio.overview.domain.model

import com.taltatia.zenrorix.ui.adapter.AdapterModel

data class PageModel(
    val pageNum: Int,
    val displayPageNumber: String,
    val previewImageUrl: String,
    val isSelected: Boolean,
    val brochureId: Long,
    val publisherId: Long,
) : AdapterModel {

    override val id: String = pageNum.toString()

    override val columnSpan: Int = 1

}
