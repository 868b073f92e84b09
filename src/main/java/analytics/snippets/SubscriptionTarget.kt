package analytics.snippets

import app.brochure9.SearchTarget

// Value sent as the subscription type for this target.
public fun SearchTarget.toApiName(): String {
    // With no else branch, a new SearchTarget value won't compile until it is mapped here.
    return when (this) {
        SearchTarget.PUBLISHER -> "retailer"
        SearchTarget.SEARCH -> "search"
        SearchTarget.SECTOR -> "sector"
    }
}
