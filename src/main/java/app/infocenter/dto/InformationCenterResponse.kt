package app.infocenter.dto

import com.google.gson.annotations.SerializedName

/**
 * The information centre's answer: one item per content id asked for.
 */
data class InformationCenterResponse(
    @SerializedName("items") val items: List<InformationCenterItemDto>,
)
