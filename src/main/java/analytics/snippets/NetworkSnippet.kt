/*
 * Event snippet "network" reporting bluetooth, wifi and cellular flags together with a carrier and
 * a type string, each under a key of the same name. Equality, hashing and text cover all five
 * properties, so snippets built from identical readings compare equal.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public class NetworkSnippet(
  @SerializedName("bluetooth")
  private val bluetooth: Boolean,
  @SerializedName("wifi")
  private val wifi: Boolean,
  @SerializedName("cellular")
  private val cellular: Boolean,
  @SerializedName("carrier")
  private val carrier: String,
  @SerializedName("type")
  private val type: String,
) : EventSnippet("network") {
  /**
   * The empty companion gives callers a NetworkSnippet.Companion to declare extension functions
   * on.
   */
  public companion object {}

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is NetworkSnippet -> false
    else -> bluetooth == other.bluetooth &&
        wifi == other.wifi &&
        cellular == other.cellular &&
        carrier == other.carrier &&
        type == other.type
  }

  override fun hashCode(): Int {
    var result = bluetooth.hashCode()
    result = 31 * result + wifi.hashCode()
    result = 31 * result + cellular.hashCode()
    result = 31 * result + carrier.hashCode()
    result = 31 * result + type.hashCode()
    return result
  }

  override fun toString(): String =
    "NetworkSnippet(bluetooth=$bluetooth, wifi=$wifi, cellular=$cellular, carrier=$carrier, type=$type)"
}
