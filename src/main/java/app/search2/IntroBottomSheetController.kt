/*
 * Holds a launch counter and the preferences settings; it declares no methods, so it does no work
 * itself.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.filter.dialogs.LaunchCounter
import com.taltatia.settings.PreferencesSettings

@StabilityInferred(parameters = 0)
class IntroBottomSheetController constructor(
    private val introBottomSheetVisibilityManager: LaunchCounter,
    private val preferencesSettings: PreferencesSettings,
)
