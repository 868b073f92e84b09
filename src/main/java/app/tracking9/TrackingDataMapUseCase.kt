/*
 * Builds a sorted map of tracking values from a screen's argument Bundle plus session, app,
 * device, screen, network and permission snippets. Fixed platform fields and snippet entries go in
 * first. Then source_feature decides the rest: subscription fields for favorites, link and click
 * details for DCL smart links, and argument-driven action fields otherwise. Optional notification
 * id, placement and badge come last. Later puts replace earlier values under the same key.
 */
package app.tracking9

import analytics.ScreenName
import analytics.krakenString
import android.os.Bundle
import app.language4.ApplicationInfo as AppInfo
import app.language4.ApplicationStateProvider
import app.brochure.model.MultiPushData
import app.brochure9.SmartLinkType as SourceElement
import app.brochure9.parseSearchTarget
import app.brochure9.parseSortType
import app.brochure9.trackingName as toBadgeStatus
import app.brochure9.serialize as toTrackingValue
import app.util.getParcelableCompat
import app.tracking.event.ActionType
import app.state.loaders.StateLoader as SnippetProvider
import app.tracking12.IsInternalTrackingEnabledUseCase
import analytics.snippets.InteractionDetailsSnippet as ActionSnippet
import analytics.snippets.AppSnippet
import analytics.snippets.DclSnippet as DclLinkSnippet
import analytics.snippets.DeviceSnippet
import analytics.snippets.NetworkSnippet
import analytics.snippets.PermissionsSettingSnippet
import analytics.snippets.SubscriptionDetailsSnippet as SubscriptionSnippet
import analytics.snippets.toScreenSnippet
import analytics.snippets.toApiName as toSubscriptionType
import app.codec.ensureKeyPresent as normalizeEntry
import app.codec.selectPrefixedPayload as pickEntries
import app.codec.flattenPrefixedPayload as toTrackingMap
import com.taltatia.tracking.kraken.snippets.UserSessionSnippet
import java.util.SortedMap

/**
 * Each provider and the tracking check is consulted again on every call, so the map reflects state
 * at call time rather than at construction.
 */
class TrackingDataMapUseCase(
    private val applicationInfo: AppInfo,
    private val appSnippetProvider: SnippetProvider<AppSnippet>,
    private val deviceSnippetProvider: SnippetProvider<DeviceSnippet>,
    private val networkSnippetProvider: SnippetProvider<NetworkSnippet>,
    private val applicationStateProvider: ApplicationStateProvider,
    private val userSessionSnippetProvider: SnippetProvider<UserSessionSnippet>,
    private val isInternalTrackingEnabledUseCase: IsInternalTrackingEnabledUseCase,
    private val permissionsSettingSnippetProvider: SnippetProvider<PermissionsSettingSnippet>,
) {

    // Not read by getTrackingDataMap, which builds a new map for each call
    private val trackingData = HashMap<String, Any>()

    /**
     * Conditional entries such as tracking.limited, subscription fields, notification id,
     * placement and badge are only added when present; each call starts from an empty map.
     */
    suspend fun getTrackingDataMap(arguments: Bundle): SortedMap<String, Any> {
        val trackingData = HashMap<String, Any>()
        // Limited is the negation of the internal tracking check's result.
        val isTrackingLimited = !isInternalTrackingEnabledUseCase()
        val sourceFeature = arguments.getString("source_feature")
        val favoritesFeature = ScreenName.Favorites.krakenString()
        // With no multiPushData key this stays null and the notification id entry near the end is
        // skipped.
        val multiPushData = if (arguments.containsKey("multiPushData")) {
            arguments.getParcelableCompat("multiPushData", MultiPushData::class.java)
        } else {
            null
        }

        trackingData.put("user_platform_os", applicationInfo.platform)
        trackingData.put("user_platform_category", applicationInfo.userPlatformCategory)

        // Only the five named session fields are copied; any other session field is left out.
        trackingData.putAll(
            userSessionSnippetProvider.load().pickEntries(
                "advertising_id", "app_start_id", "session_id", "taltatia_install_id", "taltatia_account_id"
            )
        )
        trackingData.normalizeEntry("user_session.advertising_id")
        trackingData.normalizeEntry("user_session.app_start_id")
        trackingData.normalizeEntry("user_session.session_id")
        // The user id is not taken from the session snippet; it is always written as an empty
        // string.
        trackingData.put("user_session.taltatia_user_id", "")
        trackingData.normalizeEntry("user_session.taltatia_account_id")

        // Unlike the pickEntries calls, toTrackingMap is given no field list.
        trackingData.putAll(appSnippetProvider.load().toTrackingMap())
        trackingData.putAll(deviceSnippetProvider.load().pickEntries("manufacturer", "model", "user_locale"))

        // Screen fields come from the current application state, not from a loaded snippet.
        trackingData.putAll(
            applicationStateProvider.applicationState.toScreenSnippet().pickEntries("name", "uuid", "type", "source")
        )
        trackingData.normalizeEntry("screen.name")
        trackingData.normalizeEntry("screen.uuid")
        trackingData.normalizeEntry("screen.type")
        trackingData.normalizeEntry("screen.source")

        trackingData.putAll(networkSnippetProvider.load().pickEntries("type", "cellular", "wifi", "carrier"))
        trackingData.putAll(permissionsSettingSnippetProvider.load().toTrackingMap())

        // Only sets true; the flag is absent when tracking is enabled.
        if (isTrackingLimited) {
            trackingData.put("tracking.limited", true)
        }

        if (sourceFeature == favoritesFeature) {
            // Bundle.getString with a default returns that default when the key is missing or
            // null, so a missing publisherId yields the literal entityName.
            val entityName = arguments.getString("publisherId", "entityName")
            val favoriteType = arguments.getString("favoriteType", "publisher")
            val subscriptionType = favoriteType.parseSearchTarget().toSubscriptionType()
            // getDouble returns 0.0 for a missing key, so absent coordinates are tracked as lat
            // 0.0 and lng 0.0.
            val latitude = arguments.getDouble("extraLatitude")
            val longitude = arguments.getDouble("extraLongitude")
            val subscriptionUuid = arguments.getString("favoriteId", "uuid")
            // Channel is fixed to mobile and origin to the favorites feature string; the final
            // null argument is not among the picked fields.
            trackingData.putAll(
                SubscriptionSnippet(
                    entityName, subscriptionType, "mobile", favoritesFeature,
                    latitude, longitude, subscriptionUuid, null
                ).pickEntries(
                    "entity_name", "subscription_type", "subscription_channel",
                    "origin", "lat", "lng", "subscription_uuid"
                )
            )
        } else {
            val dclSmartLink = ScreenName.DclSmartLink
            if (sourceFeature == dclSmartLink.krakenString()) {
                // Missing link details fall back to the string none for both url and dcl_id.
                val url = arguments.getString("dclLink") ?: "none"
                // source_type falls back to dcl_smart_link, but the mapping below reads
                // source_element raw, so a missing value lands in its else branch.
                val sourceType = arguments.getString("source_element") ?: "dcl_smart_link"
                val dclId = arguments.getString("dclId") ?: "none"
                trackingData.putAll(DclLinkSnippet(url, sourceType, dclId).pickEntries("url", "source_type", "dcl_id"))

                // Maps where the smart link was opened from to the tracked element and feature
                val (element, feature) = when (arguments.getString("source_element")) {
                    SourceElement.Notification.toTrackingValue() -> "notification" to ScreenName.SingleNotification
                    // Example: a source_element equal to the serialized Stories value tracks
                    // element story_linkout with the Stories feature; an unmatched value tracks
                    // dcl_link with the DCL smart link feature.
                    SourceElement.Stories.toTrackingValue() -> "story_linkout" to ScreenName.Stories
                    SourceElement.InApp.toTrackingValue() -> "call_out_button" to ScreenName.InAppMessage
                    else -> "dcl_link" to dclSmartLink
                }
                trackingData.putAll(
                    ActionSnippet(
                        element = element,
                        action = ActionType.Click.typeString,
                        feature = feature.krakenString()
                    ).pickEntries("action", "element", "feature")
                )
            }
        }

        // Skipped only when source_feature matches the DCL smart link string, whose click entries
        // were already set in the branch above.
        if (sourceFeature != ScreenName.DclSmartLink.krakenString()) {
            val action = arguments.getString("source_action") ?: "click"
            // Example: with no source arguments at all, this writes action click, element
            // next_brochure_button and feature brochure_viewer.
            val element = arguments.getString("source_element") ?: "next_brochure_button"
            val feature = arguments.getString("source_feature") ?: "brochure_viewer"
            trackingData.putAll(
                ActionSnippet(feature = feature, element = element, action = action)
                    .pickEntries("action", "element", "feature")
            )
        }

        // Blank notification ids are skipped.
        multiPushData?.notificationId?.stringId
            ?.takeIf { it.isNotBlank() }
            ?.let { trackingData.put("brochure_engagement_details.notification_id", it) }

        arguments.getString("source_placement")?.let { trackingData.put("ad.placement", it) }

        arguments.getString("badge")?.let { badge ->
            badge.parseSortType()?.let { trackingData.put("brochure_engagement_details.badge_status", it.toBadgeStatus()) }
        }

        // toSortedMap orders keys by natural String order, so ad.placement precedes screen.name
        // and the serialized output has a stable key order.
        return trackingData.toSortedMap()
    }
}
