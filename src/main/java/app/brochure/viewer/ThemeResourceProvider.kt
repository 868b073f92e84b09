package app.brochure.viewer

import app.quamebex.ThemeProvider

/**
 * Supplies the brochure theme to whatever consumes a ThemeProvider.
 */
class ThemeResourceProvider : ThemeProvider {
    override fun getThemeResId(): Int = R.style.Theme_Brochure
}
