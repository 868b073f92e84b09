package analytics.snippets

import E4.j_2
import kraken.event.EventSnippet

/**
 * Constructor arguments are plain parameters assigned to the renamed properties below. channel
 * falls back to "mobile" when omitted.
 */
public class NotificationSnippet(
  id: String,
  type: String,
  channel: String = "mobile",
) : EventSnippet("notification") {

  @j_2("notification_id") private val notificationId: String = id
  @j_2("notification_type") private val notificationType: String = type
  @j_2("notification_channel") private val notificationChannel: String = channel

  public companion object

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

  /**
   * Labels use the constructor names id, type and channel, not the property names.
   */
  override fun toString(): String =
    "NotificationSnippet(id=$notificationId, type=$notificationType, channel=$notificationChannel)"

}
