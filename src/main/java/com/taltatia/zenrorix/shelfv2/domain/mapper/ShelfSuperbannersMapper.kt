/*
 * Turns a superbanners content response into one SuperbannersItemModel. It unwraps the payload and
 * passes each banner through ShelfDornetecNetworkModelMapper, keeping network order.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentModel
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.api.destinations.data.model.shelf.ContentSuperBannersNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class ShelfSuperbannersMapper(private val shelfDornetecNetworkModelMapper: ShelfDornetecNetworkModelMapper) : Mapper<ContentResponseModel, ShelfListItemModel.SuperbannersItemModel> {
    override fun map(from: ContentResponseModel): ShelfListItemModel.SuperbannersItemModel {
        // The unchecked cast throws ClassCastException if the payload is not a ContentModel, and
        // !! throws NullPointerException when content is null. An empty items list gives a model
        // with an empty list.
        @Suppress("UNCHECKED_CAST")
        val shelfContent = (from.dataContent as ContentModel<ContentSuperBannersNetworkModel>).content!!
        return shelfContent.items.map { shelfItem ->
            shelfDornetecNetworkModelMapper.map(shelfItem)
        }.let {
            ShelfListItemModel.SuperbannersItemModel(it)
        }
    }
}
