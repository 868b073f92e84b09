/*
 * A language state is either a supported Language or a marker that no supported language applies.
 */
package app.language

import app.language5.Language

sealed class LanguageSupportState {
    object Unsupported : LanguageSupportState()
    data class Supported(val language: Language) : LanguageSupportState()
}
