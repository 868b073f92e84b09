/*
 * Preview image sizes with pixel dimensions and URL key; picks a size for a width and rewrites
 * URLs.
 */
package com.taltatia.common.cards;

/**
 * Enum class for image sizes
 */
public enum BrochurePreviewImageSize {
    PREVIEW(75, 96, "previews"),
    _120x150(120, 150, "120x150"),
    THUMBNAIL(150, 150, "thumbnails"),
    _190x200(190, 200, "190x200"),
    _260x270(260, 270, "260x270"),
    _320x480(320, 480, "320x480"),
    NORMAL(750, 750, "normal"),
    _768x1024(768, 1024, "768x1024"),
    LARGE(1600, 1600, "1600x1600"),
    ZOOM_LARGE(2800, 2800, "2800x2800");

    public final int widthPx;
    public final int heightPx;
    public final String sizeKey;

    BrochurePreviewImageSize(int widthPx, int heightPx, String sizeKey) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.sizeKey = sizeKey;
    }

    /**
     * Returns the last size, in declared order, whose width is strictly below px; because the
     * widths ascend, this is the widest such size. Zero, negative, or up to 120 gives PREVIEW. For
     * px 300 the result is _260x270; for px 190 it is THUMBNAIL.
     */
    public static BrochurePreviewImageSize forWidthPx(int px) {
        if (px == 0) {
            return PREVIEW;
        }

        BrochurePreviewImageSize prev = PREVIEW;
        for (BrochurePreviewImageSize size : values()) {
            if (size == PREVIEW) {
                continue;
            }
            if (px > size.widthPx) {
                prev = size;
            }
        }
        return prev;
    }

    public String forUrl(String url) {
        // Replaces every 190x200 in the URL with this size's key. A URL without that text is
        // returned unchanged.
        return url.replaceAll("190x200", sizeKey);
    }
}
