/*
 * Carries the paging counters that Page reads through, each annotated with its own name as key.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

data class PageContainer(@SerializedName("size") val size: Int,
                         @SerializedName("totalElements") val totalElements: Int,
                         @SerializedName("totalPages") val totalPages: Int,
                         @SerializedName("number") val number: Int)
