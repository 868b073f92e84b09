/*
 * Paging counters from a response: page size, total element count, total page count and the
 * current page number.
 */
package app.search.dto

import app.serialization.SerializedName

internal data class PageContainer(
    @SerializedName("size")
    val size: Int,
    @SerializedName("totalElements")
    val totalElements: Int,
    @SerializedName("totalPages")
    val totalPages: Int,
    @SerializedName("number")
    val number: Int,
)
