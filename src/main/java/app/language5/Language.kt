package app.language5

/**
 * The languages the app can be switched to in its settings.
 */
enum class Language {
    German,
    English,
    French,
}

/** The ISO 639-1 code of the language, as locales and the API use it. */
val Language.languageCode: String
    get() = when (this) {
        Language.German -> "de"
        Language.English -> "en"
        Language.French -> "fr"
    }

fun languageCode(language: Language): String = language.languageCode

/** The tag that UI tests find the language's row by. */
val Language.testTag: String
    get() = languageCode
