package app.brochure.model

/**
 * The [PageTransition] defines if the current screen was opened from
 * the previous or next screen or if it scrolls to the previous or next one.
 */
enum class PageTransition {
    None,
    OffScreen,
    /**
     * From values describe how it was opened; To values describe where it scrolls.
     */
    FromPrevious,
    FromNext,
    ToPrevious,
    ToNext,
}
