/*
 * Bundles the app's identity, build, distribution channel, device OS, locale and HTTP user agent
 * into one immutable value.
 */
package com.taltatia.common.app

import app.language4.BuildType
import app.language4.DevicePlatform
import java.util.Locale

/**
 * As a data class, equality compares all seventeen fields, and copy changes any one of them.
 */
data class ApplicationInfo(
    val applicationId: String,
    val name: String,
    val isDebugMode: Boolean,
    val brand: Brand,
    val flavor: DevicePlatform,
    val version: String,
    val versionCode: Int,
    val platform: String,
    val buildType: BuildType,
    val deliveryChannel: DeliveryChannel,
    val market: Market,
    val locale: Locale,
    val userPlatformCategory: String,
    val osVersion: String,
    val sdkVersion: Int,
    val features: ApplicationFeatures,
    val httpUserAgent: String,
)
