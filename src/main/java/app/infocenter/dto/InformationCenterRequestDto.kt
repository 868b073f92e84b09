/*
 * Request body that Gson writes as a single contentIds JSON array.
 */
package app.infocenter.dto

import com.google.gson.annotations.SerializedName

data class InformationCenterRequestDto(
    @SerializedName("contentIds")
    val contentIds: List<String>,
)
