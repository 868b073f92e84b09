package app.brochure9

// Manufacturers are favorited as a search by name, other publishers by their id.
val Publisher.favoriteType get() = if (type == "MANUFACTURER") SearchTarget.SEARCH else SearchTarget.PUBLISHER
/**
 * Uses the same type test as favoriteType, so value and target always agree.
 */
val Publisher.favoriteValue get() = if (type == "MANUFACTURER") name else id.stringId
