package app.brochure2

import app.brochure9.OpeningHours

fun OpeningHoursDto.toOpeningHours(): OpeningHours {
    // Regular entries that map to null are dropped, while all special entries are kept.
    val regular = this.regularOpeningHours?.mapNotNull { entry ->
        entry.toRegularOpeningHour()
    }?.W0()
    val special = this.specialOpeningHours?.map { entry ->
        entry.toSpecialOpeningHour()
    }?.W0()
    return OpeningHours(regular = regular.orEmpty(), special = special.orEmpty())
}
