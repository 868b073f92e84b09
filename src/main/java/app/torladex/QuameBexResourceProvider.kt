package app.torladex

/**
 * Resources of the brochure viewer that the app's theme decides.
 */
interface QuameBexResourceProvider {
    fun getThemeResId(): Int

    fun getViewModeAnimationRes(): Int
}
