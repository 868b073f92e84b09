package com.taltatia.zenrorix.api.images;

/**
 * Enumeration with constants which describe which requirements has to be met for displaying of a certain image view.
 * Every constant holds a particular image policy name and a constant view width.
 */
public enum ImagePolicyGroup {
    // A width of 0 means that the full screen width is used.
    OFFER_DETAILS("android-offer-big", 0),
    /**
     * A nonzero width is in dp and is scaled by screen density to pixels.
     */
    OFFER_THUMBNAIL("android-offer-small", 168),
    OFFER_SHOPPING_LIST("mobile-offer-sl", 72),
    /**
     * Both logo groups share one policy name and differ only in width.
     */
    PE_CARD_PUBLISHER_LOGO("android-publisher-logo", 120),
    PE_SHEET_PUBLISHER_LOGO("android-publisher-logo", 100),
    BROCHURE_PAGE("android-page", 0),
    BROCHURE_PREVIEW_ON_SHELF("mobile-thumb", 160);

    private final String policyName;
    private final int widthDp;

    ImagePolicyGroup(final String imagePolicyName, final int widthDp) {
        this.policyName = imagePolicyName;
        this.widthDp = widthDp;
    }

    /**
     * The width value for the image policy group is the display width divided by the number of columns.
     */
    public final String getUrlParametersForBrochurePreview(int numberOfColumns, int displayWidth) {
        // Integer division, e.g. 1080 / 3 gives 360; zero columns throws ArithmeticException.
        return "impolicy=" + policyName + "&imwidth=" + displayWidth / numberOfColumns;
    }

    public final String getUrlParametersForDensity(ScreenDensity screenDensity, int displayWidth) {
        // XHDPI with 168 dp gives 320 * 168 / 160 = 336 px, truncated toward zero.
        int width = (widthDp != 0)
                ? (int) (screenDensity.getDpi() * widthDp / 160F)
                : displayWidth;

        return "impolicy=" + policyName + "&imwidth=" + width;
    }
}
