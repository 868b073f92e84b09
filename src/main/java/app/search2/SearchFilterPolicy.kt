/*
 * Decides, from a stored session count and the selected visibility filter, whether the content
 * filter is allowed. For example, a count of 0 with ALL gives true, while a count of 1 gives false
 * whatever the filter.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.search5.VisibilityFilter
import com.taltatia.settings.PreferencesSettings

@StabilityInferred(parameters = 0)
class SearchFilterPolicy(
    private val preferencesSettings: PreferencesSettings,
) {
    /**
     * True only while priceFilterIntroBottomSheetSessionCount is below 1 and the filter is ALL.
     */
    fun allowsContentFilter(contentFilter: VisibilityFilter): Boolean =
        preferencesSettings.priceFilterIntroBottomSheetSessionCount < 1 &&
                contentFilter == VisibilityFilter.ALL

    companion object
}
