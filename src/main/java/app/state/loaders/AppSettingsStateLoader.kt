/*
 * Builds the app snippet for analytics from application info, install campaign, theme, language
 * and layout mode. The name and build strings come from lazy properties, so they are computed once
 * and reused on later loads. Theme, language, layout and campaign are queried again on every call
 * to load.
 */
package app.state.loaders

import analytics.snippets.AppSnippet
import app.language4.ApplicationInfo
import app.language5.languageCode
import app.locale.LanguageResolver
import app.preinstall.PreinstallConfigResolver
import app.theme.GetAppThemeUseCase
import app.theme.GetVisibleAppThemeUseCase
import app.viewsettings.LayoutModeProvider
import java.util.Locale

/**
 * Collects information about the user's app settings (theme and locale)
 * This data can be used in other snippets
 */
internal class AppSettingsStateLoader(
    private val applicationInfo: ApplicationInfo,
    private val getLocaleLanguageUseCase: LanguageResolver,
    private val preinstallConfigProvider: PreinstallConfigResolver,
    private val getAppThemeUseCase: GetAppThemeUseCase,
    private val getVisibleAppThemeUseCase: GetVisibleAppThemeUseCase,
    private val getBVModeUseCase: LayoutModeProvider
) : StateLoader<AppSnippet> {

    private val localeTagLazy = lazy { calculateLocaleTag() }
    private val localeTag by localeTagLazy

    private fun calculateLocaleTag(): String {
        // The app name is lowercased with the US locale so the result does not depend on the
        // device locale, and all whitespace is removed; for example, "My App" becomes "myapp".
        return applicationInfo.appName.lowercase(Locale.US).replace("\\s".toRegex(), "")
    }

    /**
     * Lazy, so the version code is turned into a string only on the first load and then cached for
     * the life of this loader.
     */
    private val versionTextLazy = lazy { calculateVersionText() }
    private val versionText by versionTextLazy

    private fun calculateVersionText(): String {
        return applicationInfo.versionCode.toString()
    }

    override suspend fun load(): AppSnippet {
        // internalThemeDetails reports the visible light or dark mode, while internalTheme reports
        // only whether the chosen theme is the system one.
        return AppSnippet(
            name = localeTag,
            version = applicationInfo.versionName,
            build = versionText,
            packageName = applicationInfo.packageName.value,
            installSource = preinstallConfigProvider.config.campaignName,
            internalThemeDetails = themeModeTrackingName(getVisibleAppThemeUseCase.getVisibleAppTheme()),
            internalTheme = themeSourceTrackingName(getAppThemeUseCase.getAppTheme()),
            language = languageCode(getLocaleLanguageUseCase.resolveLanguage()),
            brochureViewMode = layoutTrackingName(getBVModeUseCase.getMode())
        )
    }
}
