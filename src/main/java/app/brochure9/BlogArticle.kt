/*
 * Immutable value holding a blog article's id, title, link, image and teaser text.
 */
package app.brochure9

data class BlogArticle(val id: BlogArticleId, val title: String, val link: String, val image: AdImage, val teaserText: String)
