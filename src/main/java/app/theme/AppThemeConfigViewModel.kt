/*
 * Holds the theme option list for the settings screen and applies a selection. On creation, and
 * again after every selection, it reads the current theme and emits three entries in a fixed
 * order: Light, Dark, System. Since each entry compares the current theme with a different value,
 * at most one is enabled. A selection stores the new theme, sends one tracking event for it, then
 * reloads the list in a coroutine.
 */
package app.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringRes
import app.tracking.event.ElementActionEvent
import app.tracking2.TrackingEventProcessor
import resources.ResourceProvider
import analytics.ScreenName
import com.taltatia.theme.domain.model.AppTheme
import com.taltatia.theme.domain.usecase.GetAppThemeUseCase
import com.taltatia.theme.domain.usecase.SetAppThemeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppThemeConfigViewModel(
    private val resourceProvider: ResourceProvider,
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val setAppThemeUseCase: SetAppThemeUseCase,
    private val trackingEventNotifier: TrackingEventProcessor,
) : ViewModel() {

    /**
     * The mutable flow stays private, and the public property exposes it read-only. It starts
     * empty, so collectors see an empty list until the first load finishes.
     */
    private val themeOptionsState: MutableStateFlow<List<AppThemeState>> = MutableStateFlow(emptyList())
    val themeOptions: Flow<List<AppThemeState>> = themeOptionsState

    init {
        viewModelScope.launch { loadThemeOptions() }
    }

    private suspend fun loadThemeOptions() {
        val currentTheme = getAppThemeUseCase.getAppTheme()
        val options =
            listOf(
                AppThemeState(
                    title = resourceProvider.getString(StringRes.themeLight),
                    appTheme = AppTheme.Light,
                    isEnabled = currentTheme == AppTheme.Light,
                ),
                AppThemeState(
                    title = resourceProvider.getString(StringRes.themeDark),
                    appTheme = AppTheme.Dark,
                    isEnabled = currentTheme == AppTheme.Dark,
                ),
                AppThemeState(
                    title = resourceProvider.getString(StringRes.themeSystem),
                    appTheme = AppTheme.System,
                    subtitle = resourceProvider.getString(StringRes.themeSystemSubtitle),
                    isEnabled = currentTheme == AppTheme.System,
                ),
            )
        // Emitting replaces the whole list at once, so the screen never shows a partly built set
        // of options.
        themeOptionsState.emit(options)
    }

    fun selectThemePreference(newAppTheme: AppTheme) {
        // The reload launched below reads the theme back from the get use case. If that read does
        // not yet reflect this write, the previous row stays checked.
        setAppThemeUseCase.setAppTheme(newAppTheme)
        // Each theme is tracked as a lowercase element name under the ThemeSettings feature. For
        // example, choosing Dark sends element "dark".
        when (newAppTheme) {
            AppTheme.Light -> trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.ThemeSettings, element = "light"))
            AppTheme.Dark -> trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.ThemeSettings, element = "dark"))
            AppTheme.System -> trackingEventNotifier.track(ElementActionEvent(feature = ScreenName.ThemeSettings, element = "system"))
        }
        viewModelScope.launch { loadThemeOptions() }
    }
}
