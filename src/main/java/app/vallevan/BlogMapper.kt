/*
 * Converts a blog DTO into a BlogArticle, copying its text fields and parsing the image URL as a
 * scalable image.
 */
package app.vallevan

import app.brochure9.AdImage
import app.brochure9.BlogArticle
import app.brochure9.BlogArticleId

internal fun ContentBlogDto.toBlogItem() : BlogArticle = BlogArticle(
    id = BlogArticleId(id),
    title = title,
    link = link,
    image = AdImage.Scalable.parse(imgUrl),
    teaserText = teaserText,
)
