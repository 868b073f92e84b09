/*
 * Ad tracking payload passed to EventSnippet under "ad"; the data class derives equals, hashCode
 * and toString from its four constructor fields, and getInstance is kept from shrinking.
 */
package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import app.serialization.SerializedName

data class AdSnippet(
    @SerializedName("unit_id")
    private val unitId: String,
    @SerializedName("placement")
    private val placement: String?,
    @SerializedName("format")
    private val format: String,
    @SerializedName("instance")
    private val instance: String? = null,
) : EventSnippet("ad") {

    companion object

    @Keep
    fun getInstance() = instance
}
