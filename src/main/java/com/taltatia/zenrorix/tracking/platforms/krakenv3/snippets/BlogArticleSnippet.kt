/*
 * Wraps a single blog article id, sent under the key "article_id", as a snippet under the
 * "blog_article" field.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class BlogArticleSnippet(

    /**
     * An id of a blog article
     */
    @SerializedName("article_id")
    val articleId: String
) : Snippet(objectFieldName = BlogArticleSnippet.OBJECT_FIELD_NAME) {

    companion object {

        /**
         * Public, so callers can read it as BlogArticleSnippet.OBJECT_FIELD_NAME.
         */
        const val OBJECT_FIELD_NAME = "blog_article"
    }
}
