/*
 * Lists impression and click tracking URLs as raw strings, both lists non-null.
 */
package app.brochure4

import app.serialization.SerializedName

data class ExternalTrackingDto(
    @SerializedName("impression") val impression: List<String>,
    @SerializedName("click") val click: List<String>,
) {
    companion object {
        /**
         * One shared companion instance with both URL lists empty.
         */
        val empty: ExternalTrackingDto = ExternalTrackingDto(impression = emptyList(), click = emptyList())
    }
}
