/*
 * Holds an optional title and paragraph of description text, both nullable.
 */
package app.brochure4

import app.serialization.SerializedName

data class DescriptionTextDto(
	@SerializedName("paragraph") val paragraph: String?,
	@SerializedName("title") val title: String?,
)
