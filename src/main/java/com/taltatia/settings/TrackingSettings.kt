/*
 * Gathers tracking and consent settings into one object. It builds the third-party settings on the
 * default backend and the installation tracking settings on the tracking backend plus two legacy
 * backends. All of its own properties but one are delegated to setting delegates on the default
 * backend under fixed keys. The consent choice is stored as an enum ordinal in a private Int and
 * mapped back in a getter. The install id goes through a delegate that pairs an older key with a
 * newer one.
 */
package com.taltatia.settings

import com.taltatia.common.gdpr.GdprOptInState
import com.taltatia.settings.storage.SettingsStorageBackend
import app.prefs.BooleanSettingDelegate as BooleanDelegate
import app.prefs.IntSettingDelegate as IntDelegate
import app.prefs.LongSettingDelegate as LongDelegate
import app.prefs.MigratingSettingDelegate as MigrationDelegate
import app.prefs.NullableBooleanSettingDelegate as NullableBooleanDelegate
import app.prefs.StringSettingDelegate as StringDelegate

class TrackingSettings(
    defaultTrackingOption: Boolean,
    defaultSettingsStorageBackend: SettingsStorageBackend,
    trackingSettingsStorageBackend: SettingsStorageBackend,
    legacyTrackingSettingsStorageBackend: SettingsStorageBackend,
    legacyInstallationSettingsStorageBackend: SettingsStorageBackend,
) {
    val thirdParty = ThirdPartySettings(defaultSettingsStorageBackend)
    val install = InstallationTrackingSettings(
        trackingSettingsStorageBackend,
        legacyTrackingSettingsStorageBackend,
        legacyInstallationSettingsStorageBackend
    )

    /**
     * On each read, the getter builds an ordinal-to-constant map and looks up the stored number.
     * The unset default of -1, or any number that is not an ordinal, falls back to ACCEPT_ALL. For
     * example, a stored 1 yields the constant declared second.
     */
    var gdprOption: GdprOptInState
        get() = GdprOptInState
            .values()
            .associateBy(GdprOptInState::ordinal)
            .getOrElse(gdprSelectedOption) { GdprOptInState.ACCEPT_ALL }
        set(value) {
            // Because the ordinal is what gets saved, the stored numbers depend on the enum's
            // declaration order, and reordering or inserting constants changes what earlier saved
            // values mean.
            gdprSelectedOption = value.ordinal
        }

    /**
     * -1 matches no ordinal, so until something is written the getter above returns ACCEPT_ALL.
     */
    private var gdprSelectedOption: Int by IntDelegate(defaultSettingsStorageBackend, "gdpr_selected_option", -1)
    var allowedSdks: String? by StringDelegate(defaultSettingsStorageBackend, "allowed_gdpr_sdks", null)
    /**
     * This is the only setting whose default comes from the constructor argument rather than from
     * a constant.
     */
    var hasLocationTrackingPermission: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "gdpr_location_permission", defaultTrackingOption)

    var hasSeenGdprOnboarding: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "hasSeenOnBoardingGdpr", false)
    var hasSeenGdprRemarketing: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "hasSeenRemarketingGdpr", false)
    var gdprVersion: Int by IntDelegate(defaultSettingsStorageBackend, "gdpr_version", 1)
    var hasAnyGdprActionTaken: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "user_opt_in_gdpr", false)

    var isTrackingOptOut: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "isOptedOut", false)
    var isKrakenDebugMode: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "isKrakenDebugMode", false)
    var deeplinkCampaignId: String? by StringDelegate(defaultSettingsStorageBackend, "deeplinkCampaignId", null)

    var lastAppStart: Long by LongDelegate(defaultSettingsStorageBackend, "last_localytics_app_start", 0L)
    /**
     * The first delegate reads the older key KEY_INSTALLATION_OR_SESSION_ID and the second reads
     * taltatia_install_id. How values move between the two keys is left to the migrating delegate.
     */
    var taltatiaInstallId: String? by MigrationDelegate(
        StringDelegate(defaultSettingsStorageBackend, "KEY_INSTALLATION_OR_SESSION_ID", null),
        StringDelegate(defaultSettingsStorageBackend, "taltatia_install_id", null)
    )
    /**
     * Nullable delegates take no default, so these two values can hold null as well as true and
     * false.
     */
    var lastTrackedRemarketingOption: Boolean? by NullableBooleanDelegate(defaultSettingsStorageBackend, "lastTrackedRemarketingOption")
    var lastTrackedOptOutOption: Boolean? by NullableBooleanDelegate(defaultSettingsStorageBackend, "lastTrackedOptOutOption")

    var isImpressionsDebugMode: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "isImpressionsDebugMode", false)

    /** Adjust deferred deeplink, the time it was stored and its user interest attribution. */
    var adid: String? by StringDelegate(defaultSettingsStorageBackend, "adjust_adid", null)
    var adidTimestamp: Long by LongDelegate(defaultSettingsStorageBackend, "adjust_adid_timestamp", 0L)
    var attribution: String? by StringDelegate(defaultSettingsStorageBackend, "adjust_attribution", null)
    /** When set, revoking the Adjust consent does not ask Adjust to forget the device. */
    var skipGdprForgetMe: Boolean by BooleanDelegate(defaultSettingsStorageBackend, "skipGdprForgetMe", false)
    /** Progress of the migration of the legacy remarketing consent (0 unknown, 1 and 2 started, 3 completed). */
    var remarketingMigrationStatus: Int by IntDelegate(defaultSettingsStorageBackend, "remarketing_migration_status", 0)
}
