/*
 * Maps one network blog entry to a shelf blog item. ShelfBlogsMapper calls it once for each entry
 * in a blogs response.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentBlogNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class ShelfBlogNetworkModelMapper(
    private val imageUrlMapper: ImageUrlMapper
) : Mapper<ContentBlogNetworkModel, ShelfListItemModel.ShelfBlogItemModel> {
    override fun map(from: ContentBlogNetworkModel): ShelfListItemModel.ShelfBlogItemModel {
        // The fields are set the same way ShelfBlogContentMapper sets them. The id goes through
        // toString, the image URL is rewritten by ImageUrlMapper for the BLOG group, and the text
        // fields pass through as received.
        return ShelfListItemModel.ShelfBlogItemModel(
            id = from.id.toString(),
            title = from.title,
            link = from.link,
            imgUrl = imageUrlMapper.map(
                originalUrl = from.imgUrl,
                imagePolicyGroup = ImagePolicyGroup.BLOG
            ),
            teaserText = from.teaserText
        )
    }
}
