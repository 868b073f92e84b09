/*
 * Gson model of one information center entry; each field reads the JSON key named in its
 * annotation, and every field is nullable, so absent keys arrive as null.
 */
package app.infocenter.dto

import com.google.gson.annotations.SerializedName

data class InformationCenterItemDto(
    @SerializedName("contentId") val contentId: String?,
    @SerializedName("publisherName") val publisherName: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("advertiser") val advertiser: String?,
    @SerializedName("orderer") val orderer: String?,
    @SerializedName("location") val location: String?,
)
