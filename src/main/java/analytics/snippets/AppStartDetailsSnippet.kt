/*
 * Records how the app was started as the "app_start_details" snippet, with a required source and
 * start mode plus an optional deeplink and referrer; equality and hashing cover all four fields.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

class AppStartDetailsSnippet(
    @SerializedName("source")
    private val source: String,
    @SerializedName("deeplink")
    private val deeplink: String? = null,
    @SerializedName("start_mode")
    private val startMode: String,
    @SerializedName("referrer")
    private val referrer: String? = null,
) : EventSnippet("app_start_details") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppStartDetailsSnippet) return false

        if (source != other.source) return false
        if (deeplink != other.deeplink) return false
        if (startMode != other.startMode) return false
        if (referrer != other.referrer) return false

        return true
    }

    /**
     * A null deeplink or referrer adds 0 to the 31-based sum, so with both defaults only source
     * and startMode feed the hash, each shifted by the later multiplications.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + startMode.hashCode()
        result = 31 * result + (referrer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AppStartDetailsSnippet(source=$source, deeplink=$deeplink, startMode=$startMode, referrer=$referrer)"


    companion object {}
}
