/*
 * Converts a media entry to an image, either scalable from its URL or static with dimensions
 * parsed from its size.
 */
package app.brochure2

import app.brochure9.AdImage

fun MediaDto.toImage(): AdImage.Scalable {
    return AdImage.Scalable.parse(this.url)
}

// The size is given as "<width>x<height>".
fun MediaDto.toSizedImage(): AdImage.Static {
    val (width, height) = this.size.split('x')
    return AdImage.Static(this.url, width.toInt(), height.toInt())
}
