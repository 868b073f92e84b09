/*
 * migrate() combines three getter checks (package name, stored version and install time) and
 * writes version 4 only when all of them hold. After that the version check fails, so repeated
 * calls change nothing.
 */
package app.tracking12

import app.settings.TrackingSettings
import app.language4.ApplicationInfo
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Raises the privacy policy version from 2 to 4 for matching app packages installed after the migration date.
 */
class LegacyPackageTrackingMigration(
    private val applicationInfo: ApplicationInfo,
    private val trackingSettings: TrackingSettings
) {

    fun migrate() {
        val congruentPrivacyPolicy = 4
        if (shouldMigrate) {
            trackingSettings.gdprVersion = congruentPrivacyPolicy
        }
    }

    private val shouldMigrate: Boolean get() = isLegacyPackageInstalled && hasOldPrivacyPolicyVersion && isAfterMigrationDate

    private val isLegacyPackageInstalled: Boolean get() = applicationInfo.packageName.value.contains("com.example.shopapp")
            || applicationInfo.packageName.value.contains("de.shopapp.android")

    private val hasOldPrivacyPolicyVersion get() = 2 == trackingSettings.gdprVersion

    private val isAfterMigrationDate: Boolean
        get() {
            val migrationDate = ZonedDateTime.of(2022, 12, 9, 0, 0, 0, 0, ZoneId.of("Europe/Berlin"))
            // installTime is read as seconds since the epoch and multiplied by 1000 to get
            // milliseconds, so 1000 s becomes 1,000,000 ms. isAfter is strict, so an install
            // exactly at the migration moment does not qualify.
            return ZonedDateTime.ofInstant(Instant.ofEpochMilli(trackingSettings.install.installTime * 1000L), ZoneId.systemDefault()).isAfter(migrationDate)
        }
}
