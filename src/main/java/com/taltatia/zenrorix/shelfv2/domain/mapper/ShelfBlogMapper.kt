/*
 * Turns a shelf content response into a blog list item by reading its data content as blog content
 * and copying its id, title, link, image URL and teaser text.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.zenrorix.api.destinations.shelf.model.ContentBlog
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentModel
import com.taltatia.zenrorix.api.destinations.shelf.model.ContentResponseModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.util.Mapper

class ShelfBlogMapper : Mapper<ContentResponseModel, ShelfListItemModel.ShelfBlogItemModel> {
    override fun map(from: ContentResponseModel): ShelfListItemModel.ShelfBlogItemModel {
        // Throws if the content is null.
        val blog = (from.dataContent as ContentModel<ContentBlog>).content!!
        return ShelfListItemModel.ShelfBlogItemModel(blog.id.toString(), blog.title, blog.link, blog.imgURL, blog.teaserText)
    }

}
