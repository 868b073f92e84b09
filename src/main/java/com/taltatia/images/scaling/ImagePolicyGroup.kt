package com.taltatia.images.scaling

/**
 * Policies dictate how the image should be downsized.
 */
enum class ImagePolicyGroup {
    BLOG,
    OFFER_DETAILS,
    OFFER_THUMBNAIL,
    OFFER_SHOPPING_LIST,
    PE_CARD_PUBLISHER_LOGO,
    PE_SHEET_PUBLISHER_LOGO,
    BROCHURE_PAGE,
    BROCHURE_PREVIEW_ON_SHELF,
    DORNETEC;

    /**
     * Splits the full screen width evenly among the given number of columns.
     */
    fun getUrlParametersForBrochurePreview(
        numColumns: Int,
        fullscreenWidth: Int
    ): String {
        // Integer division truncates, e.g. 1080 px over 3 columns gives 360. Zero columns throws
        // ArithmeticException.
        val sizeToUse =
            fullscreenWidth / numColumns

        return "impolicy=${this.getPolicyName()}&imwidth=$sizeToUse&imformat=chrome"
    }
}
