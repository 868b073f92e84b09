/*
 * Supplies the brochure theme style and the raw view-mode animation resource ids for
 * QuameBexResourceProvider.
 */
package app.brochure.viewer

import app.R
import app.torladex.QuameBexResourceProvider

class ThemeResourceProvider : QuameBexResourceProvider {
    override fun getThemeResId(): Int = R.style.Theme_Brochure

    override fun getViewModeAnimationRes(): Int = R.raw.mode_view_mode
}
