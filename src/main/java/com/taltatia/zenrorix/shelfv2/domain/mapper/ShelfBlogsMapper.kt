/*
 * Unpacks a blogs content response and converts each entry with ShelfBlogNetworkModelMapper. The
 * resulting list, in network order, is wrapped in one ShelfBlogsItemModel.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentBlogsNetworkModel
import com.taltatia.api.destinations.data.model.shelf.ContentModel
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class ShelfBlogsMapper(private val shelfBlogContentMapper: ShelfBlogNetworkModelMapper): Mapper<ContentResponseModel, ShelfListItemModel.ShelfBlogsItemModel> {
    override fun map(from: ContentResponseModel): ShelfListItemModel.ShelfBlogsItemModel {
        // Both steps fail fast. A payload that is not a ContentModel throws ClassCastException,
        // and null content throws NullPointerException. An empty items list still yields a model
        // with no entries.
        @Suppress("UNCHECKED_CAST")
        val shelfContent = (from.dataContent as ContentModel<ContentBlogsNetworkModel>).content!!
        return shelfContent.items
            .map { shelfBlogItem ->
                shelfBlogContentMapper.map(shelfBlogItem)
             }.let {
                ShelfListItemModel.ShelfBlogsItemModel(
                    items = it
                )
            }
    }
}
