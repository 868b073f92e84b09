package app.search4

/**
 * Defaults to SortOption.NONE when no visibleFilter is passed.
 */
data class BottomSheetVisibility(
    val visibleFilter: SortOption = SortOption.NONE
)
