/*
 * Taps the More menu's settings entries from home and checks the intent each one starts. It then
 * picks French and the dark theme on their screens and checks both the stored choice, read from
 * Koin, and its process-wide effect on Locale and AppCompatDelegate. Because those two are global,
 * the class captures them when it is constructed and restores them after each test.
 */
package com.taltatia.zenrorix.settings

import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import app.language5.Language
import app.locale.LanguageResolver
import com.taltatia.feature.language.LanguageSettingsActivity
import com.taltatia.feature.location.LocationActivity
import com.taltatia.feature.quamebex.mode.QuameBexModeActivity
import com.taltatia.feature.theme.AppThemeConfigActivity
import com.taltatia.theme.domain.model.AppTheme
import com.taltatia.theme.domain.usecase.GetAppThemeUseCase
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import de.zenrorix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Locale

/**
 * Job: settings. The More menu's settings entries open their screens; the language and the app
 * theme chosen there are kept and applied.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsJobTest {

    /**
     * JUnit creates a new instance for every test, so these fields hold the values from before
     * that test.
     */
    private val locale = Locale.getDefault()
    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun restoreLocaleAndNightMode() {
        Locale.setDefault(locale)
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    @Test
    fun settingsEntriesOpenTheirScreens() {
        val home = Screens.home()
        mapOf(
            R.string.brochure_viewer_mode to QuameBexModeActivity::class.java.name,
            R.string.interest_picker to InterestsSettingsActivity::class.java.name,
            R.string.app_theme to AppThemeConfigActivity::class.java.name,
            R.string.language_settings to LanguageSettingsActivity::class.java.name,
            R.string.location_change to LocationActivity::class.java.name,
            R.string.notification_settings to Settings.ACTION_APP_NOTIFICATION_SETTINGS,
        ).forEach { (title, screen) ->
            val opened = Screens.moreOption(home, home.getString(title))
            // The notification entry starts a system settings action with no component, so the
            // check falls back to the intent's action. For that entry the expected value is
            // Settings.ACTION_APP_NOTIFICATION_SETTINGS.
            assertEquals(home.getString(title), screen, opened.component?.className ?: opened.action)
        }
    }

    @Test
    fun chosenLanguageAndThemeAreKeptAndApplied() {
        val home = Screens.home()
        // With maxSteps = 1, only the screen the option starts is built, and its window holds the
        // tappable language list.
        val languages = AppHost.follow(Screens.moreOption(home, home.getString(R.string.language_settings)), maxSteps = 1).single().get()
        val french = home.getString(R.string.language_name_fr)
        Screens.click(languages.window.decorView, french)
        assertEquals(Language.French, GlobalContext.get().get<LanguageResolver>().resolveLanguage())
        // The JVM default locale changes as well, so the language is applied and not just stored;
        // the After hook undoes this.
        assertEquals("fr", Locale.getDefault().language)

        val themes = AppHost.follow(Screens.moreOption(home, home.getString(R.string.app_theme)), maxSteps = 1).single().get()
        val dark = home.getString(R.string.theme_dark)
        Screens.click(themes.window.decorView, dark)
        assertEquals(AppTheme.Dark, GlobalContext.get().get<GetAppThemeUseCase>().getAppTheme())
        // MODE_NIGHT_YES shows that the dark theme reaches AppCompat's global night mode, which is
        // also restored after the test.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
