package placemodel

/**
 * A place suggested for a search: its Places id, the main line and the second line of the
 * suggestion, and whether it is a precise address rather than a region such as a town.
 */
data class Place2(
    val id: String,
    val name: String,
    val subText: String?,
    val precise: Boolean,
)
