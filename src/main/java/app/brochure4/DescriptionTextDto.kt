package app.brochure4

import E4.j_2

/**
 * Both fields are nullable, so either may be absent.
 */
data class DescriptionTextDto(
	@j_2("paragraph") val paragraph: String?,
	@j_2("title") val title: String?,
)
