/*
 * Holds the language manager but has no members that use it.
 */
package app.locale

import app.language.AppLanguageManager

class LocaleHolder(
    private val localeManager: AppLanguageManager,
) {
}
