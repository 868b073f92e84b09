/*
 * Holds one image URL as an adapter list item spanning one column.
 */
package com.taltatia.zenrorix.sio.details.domain.model

import com.taltatia.zenrorix.ui.adapter.AdapterModel

data class ImageListItemModel(
    override val id: String,
    val imageUrl: String,
) : AdapterModel {

    override val columnSpan = 1

}
