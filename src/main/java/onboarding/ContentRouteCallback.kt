package onboarding

/**
 * Positions of the onboarding tour's pages.
 */
object ContentRouteCallback {
    /** The welcome page, the first of the tour. */
    const val WELCOME_PAGE_INDEX = 0
}
