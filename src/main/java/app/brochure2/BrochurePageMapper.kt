/*
 * Builds a domain page from its first page image, which must exist, and keeps only the linkouts
 * that map.
 */
package app.brochure2

import app.brochure9.AdImage
import app.brochure9.BrochurePage

fun BrochurePageDto.toPage(): BrochurePage {
    val image = AdImage.Scalable.parse(pageImages.first().url)
    return BrochurePage(page, image, linkouts.mapNotNull { it.toLinkout() })
}
