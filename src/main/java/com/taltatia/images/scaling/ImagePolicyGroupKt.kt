@file:JvmName("ImagePolicyGroupKt")

package com.taltatia.images.scaling

const val FULL_WIDTH = 0

/**
 * The repeated 480 collapses in the set. Order does not matter because the results are sorted.
 */
val TYPICAL_DEVICE_WIDTHS_DP = setOf(320, 360, 480, 600, 720, 480, 540, 640, 800, 960, 1024, 1280)

/**
 * Returns the smallest typical width in pixels for this group that is at least
 * [desiredWidth], or the largest one if none is. The widths are computed as:
 *
 * ((densityDpi * widthDp) / MDPI)
 *
 * for every known screen density.
 */

fun ImagePolicyGroup.getNearestDimension(desiredWidth: Int): Int {
    // Pixel widths per density, truncated by integer division, e.g. 168 dp at XXHDPI is 168 * 480
    // / 160 = 504. Duplicates are dropped before sorting.
    val typicalDimensions =
        if (this.getWidthDp() == FULL_WIDTH) {
            TYPICAL_DEVICE_WIDTHS_DP.flatMap { width ->
                ScreenDensity.values().map { density ->
                    width * density.dpi / ScreenDensity.MDPI.dpi
                }
            }
        } else {
            ScreenDensity.values().map { density ->
                this.getWidthDp() * density.dpi / ScreenDensity.MDPI.dpi
            }
        }.toSet().sorted()

    // A request wider than every candidate gets the largest one instead of null.
    return typicalDimensions.firstOrNull { it >= desiredWidth } ?: typicalDimensions.last()
}

/**
 * Some groups share a policy name and then differ only by width. BLOG and DORNETEC match in
 * both.
 */
fun ImagePolicyGroup.getPolicyName(): String =
    when (this) {
        ImagePolicyGroup.OFFER_DETAILS -> "android-offer-big"
        ImagePolicyGroup.OFFER_THUMBNAIL -> "android-offer-small"
        ImagePolicyGroup.OFFER_SHOPPING_LIST -> "mobile-offer-sl"
        ImagePolicyGroup.PE_CARD_PUBLISHER_LOGO -> "android-publisher-logo"
        ImagePolicyGroup.PE_SHEET_PUBLISHER_LOGO -> "android-publisher-logo"
        ImagePolicyGroup.BROCHURE_PAGE -> "android-page"
        ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF -> "mobile-thumb"
        ImagePolicyGroup.BLOG -> "mobile-blog"
        ImagePolicyGroup.DORNETEC -> "mobile-blog"
    }


/**
 * Returns the policy name and width for the image you model uses.
 *
 * When the policy uses a width of '0' the full screen width is used,
 * otherwise the group's width in dp is converted to pixels for the
 * given screen density.
 */
fun ImagePolicyGroup.getUrlParametersForDensity(
    screenDensity: ScreenDensity,
    fullscreenWidth: Int
): String {
    // FULL_WIDTH (0) marks the full screen width and is not a literal width.
    val sizeToUse =
        if (this.getWidthDp() == FULL_WIDTH) {
            fullscreenWidth
        } else {
            this.getWidthDp().toPixels(screenDensity)
        }

    return "impolicy=${this.getPolicyName()}&imwidth=$sizeToUse&imformat=chrome"
}

fun ImagePolicyGroup.getWidthDp(): Int =
    when (this) {
        ImagePolicyGroup.BROCHURE_PAGE -> FULL_WIDTH
        ImagePolicyGroup.BLOG -> FULL_WIDTH
        ImagePolicyGroup.OFFER_DETAILS -> FULL_WIDTH
        ImagePolicyGroup.OFFER_THUMBNAIL -> 168
        ImagePolicyGroup.OFFER_SHOPPING_LIST -> 72
        ImagePolicyGroup.PE_CARD_PUBLISHER_LOGO -> 120
        ImagePolicyGroup.PE_SHEET_PUBLISHER_LOGO -> 100
        ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF -> 160
        ImagePolicyGroup.DORNETEC -> FULL_WIDTH
    }

/**
 * The float product truncates toward zero, e.g. 100 dp at HDPI is 100 * 240 / 160 = 150 px.
 */
fun Int.toPixels(screenDensity: ScreenDensity): Int {
    val densityAsDpi = screenDensity.dpi
    val conversionRate = densityAsDpi / 160f

    return (this * conversionRate).toInt()
}
