/*
 * Builds a preview keyed by the content id from the first preview image; an empty image list
 * throws.
 */
package app.brochure2

import app.brochure9.BrochureId
import app.brochure9.BrochurePagePreview

fun BrochurePagePreviewDto.toPreview(): BrochurePagePreview {
    return BrochurePagePreview(
        BrochureId(this.contentId),
        this.page,
        image = this.previewImages.first().toImage()
    )
}
