/*
 * Exposes the app's settings as typed Kotlin properties over one KeyValueStore. Each property is
 * delegated to a setting delegate bound to a fixed string key and, for most, a fallback value.
 * Reads and writes go through that delegate to the store rather than being held in the class. Only
 * the two install-time getters add logic: each records the current version on its first call and
 * returns the stored one after that. FeatureFlags and InAppMessagesHistory are built over the same
 * backend, so they share its storage with these properties.
 */
package com.taltatia.settings

import app.prefs.BooleanSettingDelegate
import app.prefs.IntSettingDelegate
import app.prefs.LongSettingDelegate
import app.prefs.NullableIntSettingDelegate
import app.prefs.StringSettingDelegate
import app.preferences.KeyValueStore
import flags.FeatureFlags
import androidx.annotation.Keep

/**
 * Represents the collection of settings, persisted in the underlying storage backend
 */
class PreferencesSettings(
    settingsStorageBackend: KeyValueStore,
    currentSdkVersion: Int,
    currentOsVersion: String
) {

    /**
     * The current sdk version of the environment the app is running in.
     */
    private val sdkVersion: Int = currentSdkVersion

    /**
     * The current version of the operating system the app is running in.
     */
    private val osVersion: String = currentOsVersion

    /**
     * Stored SDK version, recorded the first time it is requested
     */
    private val sdkVersionAtInstallTimePref =
        NullableIntSettingDelegate(settingsStorageBackend, "sdk_version_at_install_time")
    /**
     * A null here means no install-time SDK version has been recorded yet.
     * getSdkVersionAtInstallTime relies on that null to decide whether to write the current
     * version.
     */
    private var _sdkVersionAtInstallTime: Int? by sdkVersionAtInstallTimePref

    /**
     * @return version of the OS at the moment it was first recorded; records the current one if none is stored yet
     */
    fun getOsVersionAtInstallTime(): String {
        // On the first call nothing is stored, so the current OS version is written and kept from
        // then on. If the app first runs on version "12" and the OS later reports "14", this still
        // returns "12". It must not be called from an initializer that runs before
        // osVersionAtInstallTimePref below is set up.
        if (_osVersionAtInstallTime == null) {
            _osVersionAtInstallTime = osVersion
        }
        // The elvis fallback covers a read that still yields null after the write, so the caller
        // always gets a non-null string.
        return _osVersionAtInstallTime ?: osVersion
    }

    /**
     * Stored OS version, recorded the first time it is requested
     */
    private val osVersionAtInstallTimePref =
        StringSettingDelegate(settingsStorageBackend, "os_version_at_install_time", null)
    /**
     * The key string is what links this property to stored data. Changing any key in this class
     * makes its property read as unset or default again.
     */
    private var _osVersionAtInstallTime: String? by osVersionAtInstallTimePref

    /**
     * @return SDK version at the moment it was first recorded; records the current one if none is stored yet
     */
    fun getSdkVersionAtInstallTime(): Int {
        // Works the same way as the OS variant. A device first seen at SDK 29 keeps returning 29
        // after an upgrade to 33, because later calls find the stored value and skip the write.
        if (_sdkVersionAtInstallTime == null) {
            _sdkVersionAtInstallTime = sdkVersion
        }
        // Falls back to the live SDK version if the stored read is still null, so the result is
        // never null.
        return _sdkVersionAtInstallTime ?: sdkVersion
    }

    /**
     * A property linked to the app_start_count preference setting
     */
    private val appStartCountPref =
        IntSettingDelegate(settingsStorageBackend, "app_start_count_new", 1)
    /**
     * The fallback is 1, not 0, so the count reads 1 before anything has been written.
     */
    var appStartCount: Int by appStartCountPref


    private val shelfSortingPref =
        IntSettingDelegate(settingsStorageBackend, "settingShelfSorting", -1)
    /**
     * Reads -1 until a value is written, so code that maps this to a sort order has to handle -1.
     */
    var shelfSorting: Int by shelfSortingPref


    private val shouldShowWelcomeShelfTourTutorialPref =
        BooleanSettingDelegate(settingsStorageBackend, "shouldShowWelcomeShelfTourTutorial", true)
    var shouldShowWelcomeShelfTourTutorial: Boolean by shouldShowWelcomeShelfTourTutorialPref


    private val lastInteractedWithRateUsSessionPref = IntSettingDelegate(
        settingsStorageBackend,
        "pref_user_state_rate_us_last_interaction_session",
        -1
    )
    /**
     * Reads -1 until the first interaction is stored, which cannot be mistaken for the
     * sessionCount fallback of 0.
     */
    var lastInteractedWithRateUsSession: Int by lastInteractedWithRateUsSessionPref


    /**
     * The stored tracking session of SessionManager: its id (null until one starts), the last
     * user activity (epoch millis) and how many sessions there have been.
     */
    private val sessionIdPref = StringSettingDelegate(settingsStorageBackend, "sessionId", null)
    /**
     * Id, timestamp and count live under separate keys, so writing one leaves the other two
     * untouched. Code that updates a session sets each of them in turn.
     */
    var sessionId: String? by sessionIdPref

    private val lastUserActivityTimestampPref = LongSettingDelegate(settingsStorageBackend, "lastUserActivityTimestamp", 0L)
    /**
     * With the 0L fallback, now minus this value equals the whole epoch time, so any elapsed-time
     * check treats an unset timestamp as long past.
     */
    var lastUserActivityTimestamp: Long by lastUserActivityTimestampPref

    private val sessionCountPref = IntSettingDelegate(settingsStorageBackend, "sessionCount", 0)
    var sessionCount: Int by sessionCountPref


    private val lastRateUsInteractionWasYesPref =
        BooleanSettingDelegate(
            settingsStorageBackend,
            "pref_user_state_rate_us_last_consent",
            false
        )
    var lastRateUsInteractionWasYes: Boolean by lastRateUsInteractionWasYesPref


    private val lastTimeShoppingListArchiveInfoShownPref =
        LongSettingDelegate(
            settingsStorageBackend,
            "shopping_list_last_time_archive_warning_shwon",
            0
        )
    /**
     * Millisecond-style Long with fallback 0, so before the first write any "time since shown"
     * comparison sees a very large gap.
     */
    var lastTimeShoppingListArchiveInfoShown: Long by lastTimeShoppingListArchiveInfoShownPref


    private val shoppingListFeatureSeenPref =
        BooleanSettingDelegate(settingsStorageBackend, "shopping_list_feature_shown", false)
    var shoppingListFeatureSeen: Boolean by shoppingListFeatureSeenPref


    private val hasSeenShoppingListShareTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenShoppingListShareTooltip",
        false
    )
    var hasSeenShoppingListShareTooltip: Boolean by hasSeenShoppingListShareTooltipPref


    private val isReturningUserPref =
        BooleanSettingDelegate(settingsStorageBackend, "is_returning_user", true)
    /**
     * Falls back to true, so a fresh install reads as a returning user until something writes
     * false.
     */
    var isReturningUser: Boolean by isReturningUserPref
    private val brochureViewCountPref =
        LongSettingDelegate(settingsStorageBackend, "brochures_views_count", 0)
    /**
     * Held as a Long, so the counter is not bounded by Int's range.
     */
    var brochureViewCount: Long by brochureViewCountPref


    private val verticalQuameBexTutorialStepPref = IntSettingDelegate(
        settingsStorageBackend,
        "vertical_bv_tutorial_step",
        0
    )
    /**
     * Tutorial progress as a step index that reads 0 until it is advanced.
     */
    var verticalQuameBexTutorialStep: Int by verticalQuameBexTutorialStepPref


    private val hasVerticalQuameBexEnabledPref =
        BooleanSettingDelegate(settingsStorageBackend, "vertical_bv_enabled", true)
    /**
     * Defaults to true, so the feature reads as enabled until it is turned off and stored.
     */
    var hasVerticalQuameBexEnabled: Boolean by hasVerticalQuameBexEnabledPref


    private val hasSeenOfferClippingOnboardingPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenOfferClippingOnBoarding",
        false
    )
    var hasSeenOfferClippingOnboarding: Boolean by hasSeenOfferClippingOnboardingPref


    private val hasSeenOverflowTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenOverflowTooltip",
        false
    )
    var hasSeenOverflowTooltip: Boolean by hasSeenOverflowTooltipPref

    private val hasSeenDownloadTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenDownloadTooltip",
        false
    )
    var hasSeenDownloadTooltip: Boolean by hasSeenDownloadTooltipPref

    /**
     * Set once the interests screen was opened from the side menu; its entry stays highlighted
     * until then.
     */
    private val hasSeenInterestsPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenInterests",
        false
    )
    var hasSeenInterests: Boolean by hasSeenInterestsPref


    private val hasInteractedBlogWatcherTilePref = BooleanSettingDelegate(
        settingsStorageBackend,
        "has_interacted_blog_watcher_tile",
        false
    )
    var hasInteractedBlogWatcherTile: Boolean by hasInteractedBlogWatcherTilePref


    private val hasEnabledBlogWatcherSubscriptionPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "has_enabled_blog_watcher_subscription",
        false
    )
    var hasEnabledBlogWatcherSubscription: Boolean by hasEnabledBlogWatcherSubscriptionPref


    private val hasSeenBlogCarouselTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenBlogCarouselTooltip",
        false
    )
    var hasSeenBlogCarouselTooltip: Boolean by hasSeenBlogCarouselTooltipPref


    private val hasSeenProductFavoriteTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenProductFavoriteTooltip",
        false
    )

    /**
     * Keep is applied to the setter only, so code shrinking retains the setter while the getter
     * gets no such protection.
     */
    @set:Keep
    var hasSeenProductFavoriteTooltip: Boolean by hasSeenProductFavoriteTooltipPref


    private val introBottomSheetSessionCountPref = IntSettingDelegate(
        settingsStorageBackend,
        "introBottomSheetSessionCount",
        0
    )
    /**
     * Counter that reads 0 until first incremented and written back. Increments are a read
     * followed by a separate write.
     */
    var introBottomSheetSessionCount: Int by introBottomSheetSessionCountPref


    private val priceFilterIntroBottomSheetSessionCountPref = IntSettingDelegate(
        settingsStorageBackend,
        "priceFilterIntroBottomSheetSessionCount",
        0
    )
    /**
     * Same read-then-write counter pattern as introBottomSheetSessionCount, under its own key.
     */
    var priceFilterIntroBottomSheetSessionCount: Int by priceFilterIntroBottomSheetSessionCountPref


    private val hasSeenBrandCarouselTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenBrandCarouselTooltip",
        false
    )
    var hasSeenBrandCarouselTooltip: Boolean by hasSeenBrandCarouselTooltipPref


    private val hasSeenSearchFavoriteTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "hasSeenSearchFavoriteTooltip",
        false
    )
    var hasSeenSearchFavoriteTooltip: Boolean by hasSeenSearchFavoriteTooltipPref


    private val shouldShowTourPref = BooleanSettingDelegate(settingsStorageBackend, "show_tour", true)
    /**
     * Both tour flags fall back to true, so the tour and interests onboarding read as due until
     * set to false.
     */
    var shouldShowTour: Boolean by shouldShowTourPref


    private val shouldShowInterestsOnboardingPref =
        BooleanSettingDelegate(settingsStorageBackend, "showInterestOnboardingForUser", true)
    var shouldShowInterestsOnboarding: Boolean by shouldShowInterestsOnboardingPref


    private val onboardingTriesPref =
        IntSettingDelegate(settingsStorageBackend, "onboarding_count", 0)
    /**
     * Reads 0 before any attempt is stored.
     */
    var onboardingTries: Int by onboardingTriesPref


    private val hasInteractedWithBackgroundPermissionDialogPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "has_interacted_background_permission_dialog",
        false
    )
    var hasInteractedWithBackgroundPermissionDialog: Boolean by hasInteractedWithBackgroundPermissionDialogPref


    private val clickedOnBackgroundLocationStatePref = IntSettingDelegate(
        settingsStorageBackend,
        "clicked_on_background_location_state",
        -1
    )
    /**
     * An Int state rather than a Boolean, reading -1 until a click is recorded.
     */
    var clickedOnBackgroundLocationState: Int by clickedOnBackgroundLocationStatePref


    private val hasSeenLocationOnShelfTooltipPref = BooleanSettingDelegate(
        settingsStorageBackend,
        "has_seen_location_on_shelf_tooltip",
        false
    )
    var hasSeenLocationOnShelfTooltip: Boolean by hasSeenLocationOnShelfTooltipPref


    /**
     * How often each in-app message has been shown, by message id.
     */
    val inAppMessagesHistory = InAppMessagesHistory(settingsStorageBackend)


    private val favoritesPushNotificationFirstDismissOnSessionPref =
        NullableIntSettingDelegate(settingsStorageBackend, "favorites_push_notification_first_dismiss_on_session")
    /**
     * Stays null until a first dismissal's session is written, so callers must handle null as
     * "never dismissed".
     */
    var favoritesPushNotificationFirstDismissOnSession: Int? by favoritesPushNotificationFirstDismissOnSessionPref


    private val favoritesPushNotificationDismissCountPref =
        IntSettingDelegate(settingsStorageBackend, "favorites_push_notification_dismiss_count", 0)
    /**
     * Counts dismissals from 0, independent of the nullable first-dismiss session above.
     */
    var favoritesPushNotificationDismissCount: Int by favoritesPushNotificationDismissCountPref

    private val featureFlags = FeatureFlags(settingsStorageBackend)
    /**
     * Returns the same FeatureFlags instance built once at construction, not a new one per call.
     */
    fun getFeatureFlags() = featureFlags

    private val appThemePref =
        IntSettingDelegate(settingsStorageBackend, "appTheme", -1)
    /**
     * Reads -1 until a theme choice is written.
     */
    var appTheme: Int by appThemePref

    private val isLeakCanaryModePref =
        BooleanSettingDelegate(settingsStorageBackend, "isLeakCanaryMode", false)
    /**
     * Falls back to false, so the mode stays off until it is explicitly stored as true.
     */
    var isLeakCanaryMode: Boolean by isLeakCanaryModePref

    /**
     * Set once the personalisation attributes have been sent on a first app start.
     */
    private val personalisationPendingPref =
        BooleanSettingDelegate(settingsStorageBackend, "personalisationPending", false)
    var personalisationPending: Boolean by personalisationPendingPref

    /**
     * Whether the current push token has been sent; cleared to make the next check register again.
     */
    private val pushNotificationTokenWasSentPref =
        BooleanSettingDelegate(settingsStorageBackend, "pushNotificationTokenWasSent", false)
    var pushNotificationTokenWasSent: Boolean by pushNotificationTokenWasSentPref

    private val isApptimizePilotEnabledPref =
        BooleanSettingDelegate(settingsStorageBackend, "isApptimizePilotEnabled", false)
    /**
     * Falls back to false, so the pilot reads as disabled until it is stored as enabled.
     */
    var isApptimizePilotEnabled: Boolean by isApptimizePilotEnabledPref
}
