/*
 * Holds one blog entry as serialized; toBlogItem turns it into a BlogArticle.
 */
package app.vallevan

import app.serialization.SerializedName

/**
 * The serialized key imgURL fills imgUrl.
 */
data class ContentBlogDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String,
    @SerializedName("imgURL") val imgUrl: String,
    @SerializedName("teaserText") val teaserText: String,
) : ShelfContent
