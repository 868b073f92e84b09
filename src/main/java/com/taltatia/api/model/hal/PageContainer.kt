package com.taltatia.api.model.hal

import com.taltatia.data.serializer.json.SerializedName

/**
 * Mirrors the JSON "page" object; Page forwards each field unchanged.
 */
data class PageContainer(@SerializedName("size") val size: Int,
                         @SerializedName("totalElements") val totalElements: Int,
                         @SerializedName("totalPages") val totalPages: Int,
                         @SerializedName("number") val number: Int)
