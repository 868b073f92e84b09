/*
 * Identifies a blog article under the key "blog_article", with an optional engagement UUID; equals
 * and hashCode compare both fields, so equal values behave as the same map key.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class BlogArticleSnippet(
    @SerializedName("article_id")
    private val articleId: String,
    @SerializedName("blog_engagement_uuid")
    private val blogEngagementUuid: String? = null,
) : EventSnippet("blog_article") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlogArticleSnippet) return false

        if (articleId != other.articleId) return false
        if (blogEngagementUuid != other.blogEngagementUuid) return false

        return true
    }

    /**
     * Example: with no UUID the result is articleId.hashCode() * 31.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + (blogEngagementUuid?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String =
        "BlogArticleSnippet(articleId=$articleId, blogEngagementUuid=$blogEngagementUuid)"

    @Suppress("unused")
    companion object {}
}
