package app.brochure4

import E4.j_2

data class ExternalTrackingDto(
    @j_2("impression") val impression: List<String>,
    @j_2("click") val click: List<String>,
) {
    companion object {
        /**
         * Shared instance that holds no impression or click URLs.
         */
        val empty: ExternalTrackingDto = ExternalTrackingDto(impression = emptyList(), click = emptyList())
    }
}
