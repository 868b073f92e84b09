/*
 * Holds a brochure reference by its id and page number, plus a dynamic flag.
 */
package app.search5

import app.brochure9.BrochureId

data class ParentContent(
    val id: BrochureId,
    val page: Int,
    val isDynamic: Boolean
)
