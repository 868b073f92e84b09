/*
 * One language option for display, with its title, an optional subtitle and a selection flag.
 */
package app.language3

import app.language5.Language

data class SupportedLanguageState(
    val supportedLanguage: Language,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
)
