/*
 * Maps both lists into sorted domain hours, drops regular entries that fail to map, and turns an
 * absent list into an empty one.
 */
package app.brochure2

import app.brochure9.OpeningHours

fun OpeningHoursDto.toOpeningHours(): OpeningHours {
    val regular = this.regularOpeningHours?.mapNotNull { entry ->
        entry.toRegularOpeningHours()
    }?.sorted()
    val special = this.specialOpeningHours?.map { entry ->
        entry.toSpecialOpeningHours()
    }?.sorted()
    return OpeningHours(regular = regular.orEmpty(), special = special.orEmpty())
}
