/*
 * Pairs each notification channel kind with a fixed channel id string and a krakenType string.
 */
package app.notification.channel

enum class NotificationChannelType(val channelId: String, val krakenType: String) {
    Recommendation("crm", "recommendation"),
    ValidityReminder("offer_notification", "validity_reminder"),
    Favorites("ticker", "favorites"),
    Test("test_environment", "test");
}
