/*
 * Maps each Language to string resource ids, with one set for the language name and another for
 * the localized name.
 */
package app.language

import app.language5.Language
import de.zenrorix.android.R

internal fun Language.getLanguageNameResId(): Int {
    // This when is exhaustive over German, English and French, so a new Language constant fails to
    // compile here until it is mapped.
    return when (this) {
        Language.German -> R.string.language_name_de
        Language.English -> R.string.language_name_en
        Language.French -> R.string.language_name_fr
    }
}

internal fun Language.getLocalizedLanguageNameResId(): Int {
    return when (this) {
        Language.German -> R.string.localized_language_name_de
        Language.English -> R.string.localized_language_name_en
        Language.French -> R.string.localized_language_name_fr
    }
}
