/*
 * Publishes one display state per Language entry through a state flow and marks the one the
 * resolver reports as current. A load is launched from init and again after every selection, so
 * the list is rebuilt once the selector has been called. Each selection also sends a tracking
 * event carrying the language code.
 */
package app.language2

import resources.ResourceProvider
import app.language.getLanguageNameResId
import app.language.getLocalizedLanguageNameResId
import app.locale.LanguageResolver
import app.locale.LanguageSelector
import app.tracking2.TrackingEventProcessor
import app.tracking.event.ElementActionEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language3.SupportedLanguageState
import analytics.ScreenName
import kotlinx.coroutines.launch
import app.language5.Language
import app.language5.languageCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.Logger

internal class LanguageSettingsViewModel(
    private val resourceProvider: ResourceProvider,
    private val getLocaleLanguageUseCase: LanguageResolver,
    private val setAppLanguageUseCase: LanguageSelector,
    private val trackingEventNotifier: TrackingEventProcessor
) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first load emits.
     */
    private val mutableLanguages = MutableStateFlow<List<SupportedLanguageState>>(emptyList())
    /**
     * Exposed with the read-only type so that only this class can emit.
     */
    val languages: Flow<List<SupportedLanguageState>> = mutableLanguages

    init {
        viewModelScope.launch { loadLanguages() }
    }

    private suspend fun loadLanguages() {
        // Resolved once per load. Enum entries are distinct, so at most one entry matches by
        // equality, and none does if the resolved value is not an entry.
        val selectedLanguage = getLocaleLanguageUseCase.resolveLanguage()
            .also {
                Logger.debug("Selected language: $it")
            }

        mutableLanguages.emit(
            Language.entries.map { language ->
                val isSelected = language == selectedLanguage
                Logger.debug("Language $language $isSelected")

                // Both names are fetched for every entry, including the selected one, whose second
                // name is then discarded.
                val label = resourceProvider.getString(language.getLanguageNameResId())
                val optionalSecondaryLabel =
                    resourceProvider.getString(language.getLocalizedLanguageNameResId())

                SupportedLanguageState(
                    supportedLanguage = language,
                    title = label,
                    // The selected language is shown without a secondary label
                    subtitle = optionalSecondaryLabel.takeIf { !isSelected },
                    isSelected = isSelected
                )
            }
        )
    }

    fun selectLanguage(supportedLanguage: Language) {
        // Runs before the reload below, so the reload's resolver call comes after the new
        // selection.
        setAppLanguageUseCase.selectLanguage(supportedLanguage)

        val event = ElementActionEvent(
            feature = ScreenName.LanguageSelection,
            element = supportedLanguage.languageCode
        )
        trackingEventNotifier.track(event)

        // Each call starts a separate coroutine, so fast repeated selections can run several loads
        // at once.
        viewModelScope.launch { loadLanguages() }
    }
}
