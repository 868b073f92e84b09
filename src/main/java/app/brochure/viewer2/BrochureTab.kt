/*
 * Tabs of the brochure viewer, each holding the string resource used as its title.
 */
package app.brochure.viewer2

import androidx.annotation.StringRes
import com.taltatia.zenrorix.R

enum class BrochureTab(@StringRes val title: Int) {
    BROCHURE(R.string.brochure_tabbottom_title_brochure),
    OFFERS(R.string.brochure_tabbottom_title_offers),
    MORE(R.string.app_navigation_tab_more),
}
