package com.taltatia.tracking.kraken.snippets

import androidx.annotation.Keep
import kraken.event.EventSnippet
import serialization.JsonKey

/**
 * unitId and format must be passed; placement may be null and instance defaults to null.
 */
data class AdSnippet(
    @JsonKey("unit_id")
    private val unitId: String,
    @JsonKey("placement")
    private val placement: String?,
    @JsonKey("format")
    private val format: String,
    @JsonKey("instance")
    private val instance: String? = null,
) : EventSnippet("ad") {

    companion object

    @Keep
    fun getInstance() = instance
}
