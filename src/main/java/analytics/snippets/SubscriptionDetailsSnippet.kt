/*
 * Holds the details of one subscription as a snippet sent under the event name
 * "subscription_details": the entity, its type, channel, origin, coordinates, id and source.
 * Equality runs over all eight fields.
 */
package analytics.snippets

import kraken.event.EventSnippet
import app.serialization.SerializedName

/**
 * subscriptionChannel falls back to "mobile" when not passed. Every other parameter, including the
 * nullable ones, must be given.
 */
public class SubscriptionDetailsSnippet internal constructor(
    @SerializedName("entity_name") private val entityName: String?,
    @SerializedName("subscription_type") private val subscriptionType: String?,
    @SerializedName("subscription_channel") private val subscriptionChannel: String = "mobile",
    @SerializedName("origin") private val origin: String?,
    @SerializedName("lat") private val lat: Double,
    @SerializedName("lng") private val lng: Double,
    @SerializedName("subscription_uuid") private val uuid: String?,
    @SerializedName("source_id") private val sourceId: String?,
) : EventSnippet("subscription_details") {
    /**
     * Coordinates use compareTo rather than == so that equals stays in step with Double.hashCode.
     * Under this rule NaN equals NaN, while 0.0 and -0.0 are unequal, just as their hashes differ.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (
            other is SubscriptionDetailsSnippet &&
                entityName == other.entityName &&
                subscriptionType == other.subscriptionType &&
                subscriptionChannel == other.subscriptionChannel &&
                origin == other.origin &&
                lat.compareTo(other.lat) == 0 &&
                lng.compareTo(other.lng) == 0 &&
                uuid == other.uuid &&
                sourceId == other.sourceId
        )

    /**
     * Each null field adds 0 to the 31-multiplier fold, while lat and lng always add their Double
     * hashes.
     */
    override fun hashCode(): Int {
        var hash = 0

        hash = 31 * hash + (entityName?.hashCode() ?: 0)
        hash = 31 * hash + (subscriptionType?.hashCode() ?: 0)
        hash = 31 * hash + (subscriptionChannel.hashCode())
        hash = 31 * hash + (origin?.hashCode() ?: 0)
        hash = 31 * hash + (lat.hashCode())
        hash = 31 * hash + (lng.hashCode())
        hash = 31 * hash + (uuid?.hashCode() ?: 0)
        hash = 31 * hash + (sourceId?.hashCode() ?: 0)

        return hash
    }

    override fun toString(): String =
        "SubscriptionDetailsSnippet(entityName=$entityName, subscriptionType=$subscriptionType, " +
            "subscriptionChannel=$subscriptionChannel, origin=$origin, lat=$lat, lng=$lng, " +
            "uuid=$uuid, sourceId=$sourceId)"

    companion object
}
