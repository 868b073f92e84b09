/*
 * Every screen or action the settings area can route to; used by navigation events, menu options
 * and view state.
 */
package app.settings2

enum class SettingsDestination {
    StoreFinder,
    QuameBexMode,
    LocationChange,
    InterestPicker,
    FAQ,
    ContactSupport,
    DebugInfo,
    AppTheme,
    AboutUs,
    TermsAndConditions,
    PrivacyPolicy,
    PrivacySettings,
    NotificationSettings,
    LanguageSettings,
    MoreTips,
}
