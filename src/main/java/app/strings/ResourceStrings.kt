/*
 * Holds the stringId of a BrochureId and of a PublisherId, computed on first access.
 */
package app.strings

import app.brochure9.BrochureId
import app.brochure9.PublisherId

object ResourceStrings {
    val primary = BrochureId("").stringId
    val secondary = PublisherId("").stringId
}
