/*
 * Helpers that read launch-source information from intents, mostly through extras. Overloads
 * taking ActivityCreated or DeeplinkReceived unwrap the event's intent and delegate to the Intent
 * forms. Absent extras yield null or an empty string, depending on the overload. It also validates
 * event-handler collections so each handler class appears only once.
 */
package com.taltatia.zenrorix.tracking

import android.content.Intent
import android.net.Uri

import com.taltatia.zenrorix.tracking.events.ActivityCreated
import com.taltatia.zenrorix.tracking.events.DeeplinkReceived

/**
 * Helpers for handling tracking.
 */
object TrackingUtils {

    /**
     * Returns the same collection so the call can wrap an assignment.
     */
    @JvmStatic
    fun <E : Collection<Any>> checkDuplicateEventHandlers(eventHandlers: E): E = eventHandlers.also {
        // Compares runtime classes rather than equality, so two distinct instances of one class
        // count as duplicates; for example, [A(), B(), A()] throws at index 2, and an empty
        // collection passes.
        val encounteredEventHandlers = mutableListOf<Class<*>>()

        for ((index, eventHandler) in eventHandlers.withIndex()) {
            if (encounteredEventHandlers.contains(eventHandler.javaClass)) {
                throw IllegalArgumentException(
                        "Duplicate event handler detected at position $index for ${eventHandler.javaClass.name}")
            } else {
                encounteredEventHandlers.add(eventHandler.javaClass)
            }
        }
    }

    /**
     * Logic for AppShortcut source.
     */

    @JvmStatic
    fun getAppStartSourceForShortCut(activityCreated: ActivityCreated): String? =
            getAppStartSourceForShortCut(activityCreated.intent)

    /**
     * An intent without data yields an empty string.
     */
    @JvmStatic
    fun getDeeplink(deeplinkAppStartEvent: DeeplinkReceived): String =
            deeplinkAppStartEvent.openingIntent.dataString ?: ""

    /**
     * The Intent overload maps the parsed referrer: "GoogleApp" and "Chrome" become
     * "GoogleAppIndexing", "GoogleBot" stays "GoogleBot", and anything else becomes "Deeplink".
     */
    @JvmStatic
    fun getDeeplinkSourceForDeeplinkEvent(deeplinkAppStartEvent: DeeplinkReceived): String =
            getDeeplinkSourceForDeeplinkEvent(deeplinkAppStartEvent.openingIntent)

    /**
     * A missing extra yields an empty string here, whereas the ActivityCreated and Intent
     * overloads return null.
     */
    @JvmStatic
    fun getNotificationSourceForDeeplinkEvent(deeplinkAppStartEvent: DeeplinkReceived): String =
            deeplinkAppStartEvent.openingIntent.getStringExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE") ?: ""

    @JvmStatic
    fun isAppLaunchedByShortCut(activityCreated: ActivityCreated): Boolean =
            isAppLaunchedByShortCut(activityCreated.intent)

    @JvmStatic
    fun isDeeplinkLaunchedByNotification(deeplinkAppStartEvent: DeeplinkReceived): Boolean =
            isDeeplinkLaunchedByNotification(deeplinkAppStartEvent.openingIntent)

    /**
     * Returns null when the extra is absent or not a string.
     */
    @JvmStatic
    fun getAppStartSourceForShortCut(intent: Intent): String? = intent.getStringExtra("AppShortcut")
    /**
     * Logic for Deeplink source.
     */

    @JvmStatic
    fun getDeeplinkSourceForDeeplinkEvent(intent: Intent): String = when (getReferrers(intent)) {
        "GoogleApp" -> "GoogleAppIndexing"
        "Chrome" -> "GoogleAppIndexing"
        "GoogleBot" -> "GoogleBot"
        else -> "Deeplink"
    }

    /**
     * True whenever the key is present, whatever the type of its value.
     */
    @JvmStatic
    fun isAppLaunchedByShortCut(intent: Intent) = intent.hasExtra("AppShortcut")

    @JvmStatic
    fun isDeeplinkLaunchedByNotification(openingIntent: Intent) =
            openingIntent.hasExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE")

    @JvmStatic
    fun getNotificationSourceForDeeplinkEvent(activityCreated: ActivityCreated): String? =
            getNotificationSourceForDeeplinkEvent(activityCreated.intent)

    /**
     * Checks the same key as the Intent overload, reading it directly from the event's intent.
     */
    @JvmStatic
    fun isDeeplinkLaunchedByNotification(activityCreated: ActivityCreated): Boolean =
            activityCreated.intent.hasExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE")

    @JvmStatic
    fun getNotificationSourceForDeeplinkEvent(intent: Intent): String? =
            intent.getStringExtra("com.taltatia.zenrorix.tracking.EXTRA_NOTIFICATION_APP_START_SOURCE")

    /**
     * The key matches the Android platform's Intent.EXTRA_REFERRER_NAME.
     */
    private const val EXTRA_REFERRER_NAME = "android.intent.extra.REFERRER_NAME"

    private fun getReferrer(openingIntent: Intent): Uri? {
        val referrer = openingIntent.getStringExtra(EXTRA_REFERRER_NAME)

        // An absent extra gives a null Uri, which ReferrerParser then receives.
        return if (referrer != null) Uri.parse(referrer) else null
    }

    @JvmStatic
    fun getReferrers(intent: Intent): String = ReferrerParser(getReferrer(intent)).parse()
}
