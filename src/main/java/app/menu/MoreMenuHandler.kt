/*
 * Builds the more menu as one flat list of section titles and options. It emits that list as
 * ShowMenu each time the handler starts, and drops the debug entry unless the application info
 * reports a debug build. Menu actions are ignored here.
 */
package app.menu

import app.language4.ApplicationInfo
import app.mvi.BaseViewModel
import app.settings.res.SettingsIcons
import app.settings.res.SettingsStrings
import app.settings2.MenuAction
import app.settings2.SettingsDestination.*
import app.settings2.SettingsEvent
import app.settings2.SettingsEvent.ShowMenu
import app.settings2.SettingsOption
import app.settings2.SettingsOption.Option as OptionItem
import app.settings2.SettingsOption.Title as TitleItem
import designsystem.IconResources
import strings.StringRes

class MoreMenuHandler(
    private val applicationInfo: ApplicationInfo
) : BaseViewModel<MenuAction, SettingsEvent>() {

    /**
     * Named companion, so the item list can be built without an instance of the handler.
     */
    companion object MenuItemsProvider {

        /**
         * List order is display order: each TitleItem heads the OptionItems that follow it until
         * the next title. Only the first title sets smallTopPadding.
         */
        fun menuItems(): List<SettingsOption> = listOf(
            TitleItem(StringRes.section_settings, smallTopPadding = true),
            OptionItem(SettingsIcons.ic_new_releases_24, StringRes.brochure_viewer_mode, destination = QuameBexMode),
            OptionItem(SettingsIcons.ic_interests_24, StringRes.interest_picker, destination = InterestPicker),
            OptionItem(SettingsIcons.ic_theme_24, StringRes.app_theme, destination = AppTheme),
            OptionItem(SettingsIcons.ic_language_settings_24, StringRes.language_settings, destination = LanguageSettings),
            OptionItem(IconResources.ic_location_change, StringRes.location_change, destination = LocationChange),
            OptionItem(IconResources.notification_24, StringRes.notification_settings, destination = NotificationSettings),
            TitleItem(StringRes.section_help),
            OptionItem(SettingsIcons.ic_tips_24, StringRes.more_tips, destination = MoreTips),
            OptionItem(SettingsIcons.ic_faq_24, StringRes.faq, destination = FAQ),
            OptionItem(SettingsIcons.ic_contact_support_24, StringRes.contact_support, destination = ContactSupport),
            TitleItem(StringRes.section_tools),
            OptionItem(SettingsIcons.ic_map_24, StringRes.store_finder, destination = StoreFinder),
            OptionItem(SettingsIcons.ic_debug_23, SettingsStrings.debug, destination = DebugInfo),
            TitleItem(StringRes.section_legal),
            OptionItem(IconResources.ic_about_us_24, StringRes.about_us, destination = AboutUs),
            OptionItem(IconResources.ic_file_24, StringRes.terms_and_conditions, destination = TermsAndConditions),
            OptionItem(SettingsIcons.ic_privacy_policy_24, StringRes.privacy_policy, destination = PrivacyPolicy),
            OptionItem(SettingsIcons.ic_privacy_settings_24, StringRes.privacy_settings, destination = PrivacySettings)
        )
    }

    /**
     * Ignores every action. The menu is emitted only from onStart.
     */
    override suspend fun handleEvent(event: MenuAction) {}

    // Debug info is only listed when the application info allows it.
    private fun refreshMenu() {
        // Titles cast to null and fall through to the else branch, so every title is kept.
        // Example: of the 19 items, 18 remain outside a debug build. The tools title stays with
        // only the store finder below it.
        emit(ShowMenu(menuItems().filter { option ->
            when ((option as? OptionItem)?.destination) {
                // This is the only item checked. Every other option passes unchanged.
                DebugInfo -> applicationInfo.isDebugBuild
                else      -> true
            }
        }))
    }

    /**
     * Each start builds the list again and emits a new ShowMenu.
     */
    override suspend fun onStart() {
        refreshMenu()
    }
}
