/*
 * A small page preview: the brochure id, page number and image.
 */
package app.brochure9

data class BrochurePagePreview(val brochureId: BrochureId, val page: Int, val image: AdImage)
