/*
 * Event snippet "notification" naming a notification by id, type and channel. The constructor
 * takes plain parameters and copies them into private properties whose SerializedName keys carry a
 * notification_ prefix; equality, hashing and text use those three properties.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class NotificationSnippet(
  id: String,
  type: String,
  channel: String = "mobile",
) : EventSnippet("notification") {

  @SerializedName("notification_id") private val notificationId: String = id
  @SerializedName("notification_type") private val notificationType: String = type
  /**
   * Channel falls back to "mobile" when the caller omits it, e.g. NotificationSnippet("42",
   * "promo") serializes notification_channel as "mobile".
   */
  @SerializedName("notification_channel") private val notificationChannel: String = channel

  public companion object {}

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is NotificationSnippet -> false
    else -> notificationId == other.notificationId &&
        notificationType == other.notificationType &&
        notificationChannel == other.notificationChannel
  }

  override fun hashCode(): Int {
    var result = notificationId.hashCode()
    result = 31 * result + notificationType.hashCode()
    result = 31 * result + notificationChannel.hashCode()
    return result
  }

  override fun toString(): String =
    "NotificationSnippet(id=$notificationId, type=$notificationType, channel=$notificationChannel)"

}
