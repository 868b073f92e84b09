/*
 * Maps a raw linkout, setting each missing coordinate to 0.5 and returning null when there is
 * neither a mobile nor a web link.
 */
package app.brochure2

import app.brochure9.BrochureLinkout
import app.brochure9.BrochureLinkoutId

fun LinkoutDto.toLinkout(): BrochureLinkout? {
    val id = BrochureLinkoutId(this.id)
    val x = this.position?.x ?: 0.5f
    val y = this.position?.y ?: 0.5f
    val linkUrl = links["mobile"]?.href ?: links["web"]?.href ?: return null
    return BrochureLinkout(id = id, x = x, y = y, url = linkUrl)
}
