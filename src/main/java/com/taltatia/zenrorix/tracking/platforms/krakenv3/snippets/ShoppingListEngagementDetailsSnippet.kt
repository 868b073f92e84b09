/*
 * Carries details of an engagement with one shopping list item; the name and uuid are required,
 * and the source may be left null.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

import com.google.gson.annotations.SerializedName

data class ShoppingListEngagementDetailsSnippet(
    @SerializedName("item_name")
    val itemName: String,

    @SerializedName("item_uuid")
    val uuid: String,

    /**
     * Optional. Source of the engagement.
     */
    @SerializedName("item_source")
    val itemSource: String? = null
) : Snippet(OBJECT_FIELD_NAME) {
    companion object {
        /**
         * The value has to be a compile-time constant in the companion object, because the
         * Snippet(...) supertype call runs before any instance exists.
         */
        private const val OBJECT_FIELD_NAME = "sl_engagement_details"
    }
}
