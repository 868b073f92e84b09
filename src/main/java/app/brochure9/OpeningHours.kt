/*
 * Groups the regular and special opening hour entries as two separate lists.
 */
package app.brochure9

data class OpeningHours(
    val regular: List<RegularOpeningHour>,
    val special: List<SpecialOpeningHour>,
)
