/*
 * Records the resolved language when the language settings option is selected. On dismissal, it
 * emits Back if the resolved language has changed since then.
 */
package app.menu

import app.language5.Language
import app.locale.LanguageResolver
import app.mvi.BaseViewModel
import app.settings2.MenuAction
import app.settings2.MenuAction.Dismissed
import app.settings2.MenuAction.OptionSelected
import app.settings2.SettingsDestination.LanguageSettings
import app.settings2.SettingsEvent
import app.settings2.SettingsEvent.Back

class LanguageSettingsHandler(
    private val getLocaleLanguageUseCase: LanguageResolver
) : BaseViewModel<MenuAction, SettingsEvent>() {

    // Language in use when the language settings were opened.
    private var languageSettingsScreen: Language? = null

    override suspend fun handleEvent(event: MenuAction) {
        when (event) {
            is OptionSelected -> languageSettingsScreen =
                if (event.destination == LanguageSettings) getLocaleLanguageUseCase.resolveLanguage()
                else null
            is Dismissed -> languageSettingsScreen?.takeIf { language ->
                language != getLocaleLanguageUseCase.resolveLanguage()
            }?.let { 
                // Example: the settings open under one language and are dismissed after a switch
                // to another, so Back is emitted. If the language is the same, nothing is emitted.
                // The stored language is not reset here.
                emit(Back) 
            }
        }
    }
}
