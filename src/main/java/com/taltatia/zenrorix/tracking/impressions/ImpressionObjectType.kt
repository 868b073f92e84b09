/*
 * Pairs an impression kind, brochure or offer, with a URL string.
 */
package com.taltatia.zenrorix.tracking.impressions

data class ImpressionObjectType(
    val impressionType: ImpressionType,
    val impressionUrl: String
) {
    enum class ImpressionType {
        BROCHURE,
        OFFER
    }
}
