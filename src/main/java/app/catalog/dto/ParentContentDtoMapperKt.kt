/*
 * Wraps the id as a BrochureId and marks the content dynamic only when type equals
 * "dynamic_brochure" exactly.
 */
package app.catalog.dto

import app.brochure9.BrochureId
import app.search5.ParentContent

fun ParentContentDto.toDomain(): ParentContent {
    return ParentContent(
        id = BrochureId(id),
        page = page.id,
        isDynamic = type == "dynamic_brochure"
    )
}
