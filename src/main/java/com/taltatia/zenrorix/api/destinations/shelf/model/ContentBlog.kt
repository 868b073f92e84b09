/*
 * Blog entry as Content, overriding id and title, plus link, image URL and teaser text.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class ContentBlog(
    override val id: Long,
    override val title: String,
    val link: String,
    val imgURL: String,
    val teaserText: String
) : Content
