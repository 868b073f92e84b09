/*
 * Shopping list item payload passed to EventSnippet under "sl_engagement_details"; the item name
 * and uuid are required and exposed through kept getters, while itemSource defaults to null.
 */
package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import app.serialization.SerializedName

data class ShoppingListEngagementDetailsSnippet(
    @SerializedName("item_name")
    private val itemName: String,
    @SerializedName("item_uuid")
    private val uuid: String,
    @SerializedName("item_source")
    private val itemSource: String? = null,
) : EventSnippet("sl_engagement_details") {

    companion object

    @Keep
    fun getItemName() = itemName

    @Keep
    fun getUuid() = uuid
}
