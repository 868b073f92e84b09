package app.infocenter.dto

import E4.j_2

/**
 * contentIds is non-nullable, so callers pass an empty list, never null.
 */
data class InformationCenterRequestDto(
    @j_2("contentIds")
    val contentIds: List<String>,
)
