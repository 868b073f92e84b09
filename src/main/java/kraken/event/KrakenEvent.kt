/*
 * Holds one analytics event for Gson serialization. Constructor properties carry the fixed fields,
 * with defaults for environment, category, team, a timestamp and a new UUID for each instance.
 * Custom attributes and snippets are body properties, so equals, hashCode and copy ignore them,
 * and a copy starts with empty maps and list. toString is written out by hand so it includes them.
 */
package kraken.event

import app.serialization.SerializedName
import app.common.UuidProvider
import app.tracking10.CurrentTimestamp

data class KrakenEvent constructor(
    @SerializedName(value = "delivery_channel")
    val deliveryChannel: String,

    @SerializedName(value = "environment")
    val environment: String = "p",

    @SerializedName(value = "event_category")
    val eventCategory: String = "time_series",

    @SerializedName(value = "event_local_datetime")
    val localDateTime: String = CurrentTimestamp.currentTimestamp(),

    @SerializedName(value = "event_name")
    val eventName: String,

    @SerializedName(value = "event_version")
    val eventVersion: String,

    @SerializedName(value = "market")
    val market: String,

    @SerializedName(value = "team")
    val team: String = "mobile",

    @SerializedName(value = "user_platform_category")
    val userPlatformCategory: String,

    @SerializedName(value = "user_platform_os")
    val userPlatformOs: String,

    @SerializedName(value = "user_platform_os_ver")
    val userPlatformOsVersion: String,

    @SerializedName(value = "event_uuid")
    val uuid: String = UuidProvider.generateUuid(),
) {
    companion object

    /**
     * This is written under "custom"; the adapter later merges the integer attributes into this
     * same object.
     */
    @SerializedName(value = "custom")
    val customAttributes: MutableMap<String, String> = mutableMapOf()
    /**
     * The "customInts" key exists only in the intermediate tree; restructureTree removes it before
     * output.
     */
    @SerializedName(value = "customInts")
    val customIntAttributes: MutableMap<String, Int> = mutableMapOf()
    /**
     * Snippets are serialized as a list and then lifted into top-level objects keyed by their
     * snippetName.
     */
    @SerializedName(value = "snippets")
    val snippets: MutableList<EventSnippet> = mutableListOf()

    /**
     * A repeated name replaces the earlier int; a name also used in customAttributes ends up as
     * the int value in output.
     */
    fun addCustomInt(name: String, value: Int) {
        customIntAttributes[name] = value
    }

    fun addCustomAttribute(name: String, value: String) {
        customAttributes[name] = value
    }

    /**
     * Spelled out because the generated data-class toString would leave out the three body
     * properties.
     */
    override fun toString(): String {
        return "KrakenEvent(" +
        "deliveryChannel='$deliveryChannel', " +
        "environment='$environment', " +
        "eventCategory='$eventCategory', " +
        "localDateTime='$localDateTime', " +
        "eventName='$eventName', " +
        "eventVersion='$eventVersion', " +
        "market='$market', " +
        "team='$team', " +
        "userPlatformCategory='$userPlatformCategory', " +
        "userPlatformOs='$userPlatformOs', " +
        "userPlatformOsVersion='$userPlatformOsVersion', " +
        "uuid='$uuid', " +
        "customAttributes=$customAttributes, " +
        "customIntAttributes=$customIntAttributes, " +
        "snippets=$snippets" +
        ")"
    }
}
