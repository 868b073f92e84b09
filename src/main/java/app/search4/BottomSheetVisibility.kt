package app.search4

/**
 * Defaults to BottomSheetVisibilityType.NONE when no visibleFilter is passed.
 */
data class BottomSheetVisibility(
    val visibleFilter: BottomSheetVisibilityType = BottomSheetVisibilityType.NONE
)
