/*
 * Event snippet "permissions_setting" recording the user's permission choices as integer codes,
 * plus a per-key map of notification choices and an optional ad id choice. Constructor parameters
 * are copied into private properties carrying the serialized keys, so the Kotlin names and the
 * emitted keys can differ. Equality, hashing and text cover all eight properties.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class PermissionsSettingSnippet(
  locationOptIn: Int,
  locationOption: Int,
  locationAccuracy: Int,
  pushOptIn: Int,
  personalisationOptIn: Int,
  trackingOptIn: Int,
  notificationOptIn: Map<String, Int>,
  adIdOptIn: Int?,
) : EventSnippet("permissions_setting") {

  @SerializedName("location_opt_in")
  private val locationOptIn: Int = locationOptIn

  /**
   * Serialized as user_location_mechanism rather than under its property name; locationAccuracy
   * and adIdOptIn are likewise emitted under keys that differ from their names.
   */
  @SerializedName("user_location_mechanism")
  private val locationOption: Int = locationOption

  @SerializedName("user_location_accuracy")
  private val locationAccuracy: Int = locationAccuracy

  @SerializedName("push_opt_in")
  private val pushOptIn: Int = pushOptIn

  @SerializedName("personalisation_opt_in")
  private val personalisationOptIn: Int = personalisationOptIn

  @SerializedName("tracking_opt_in")
  private val trackingOptIn: Int = trackingOptIn

  /**
   * Keys map to integer codes; under the Map contract the map compares and hashes by its entries,
   * not by instance or insertion order.
   */
  @SerializedName("notification_opt_in")
  private val notificationOptIn: Map<String, Int> = notificationOptIn

  /**
   * Nullable, unlike every other property here; a null value adds 0 to the hash.
   */
  @SerializedName("gps_adid_opt_in")
  private val adIdOptIn: Int? = adIdOptIn

  public companion object {}

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is PermissionsSettingSnippet -> false
    else -> locationOptIn == other.locationOptIn &&
        locationOption == other.locationOption &&
        locationAccuracy == other.locationAccuracy &&
        pushOptIn == other.pushOptIn &&
        personalisationOptIn == other.personalisationOptIn &&
        trackingOptIn == other.trackingOptIn &&
        notificationOptIn == other.notificationOptIn &&
        adIdOptIn == other.adIdOptIn
  }

  override fun hashCode(): Int {
    var result = locationOptIn.hashCode()
    result = 31 * result + locationOption.hashCode()
    result = 31 * result + locationAccuracy.hashCode()
    result = 31 * result + pushOptIn.hashCode()
    result = 31 * result + personalisationOptIn.hashCode()
    result = 31 * result + trackingOptIn.hashCode()
    result = 31 * result + notificationOptIn.hashCode()
    result = 31 * result + (adIdOptIn?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PermissionsSettingSnippet(locationOptIn=$locationOptIn, locationOption=$locationOption, " +
        "locationAccuracy=$locationAccuracy, pushOptIn=$pushOptIn, personalisationOptIn=$personalisationOptIn, " +
        "trackingOptIn=$trackingOptIn, notificationOptIn=$notificationOptIn, adIdOptIn=$adIdOptIn)"
}
