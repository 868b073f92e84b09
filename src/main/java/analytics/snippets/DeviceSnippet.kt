/*
 * Describes the device as the "device" snippet: manufacturer, model, user locale and system theme,
 * all non-null and all compared in equals and hashCode.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet
import java.util.Locale

/**
 * userLocale defaults to Locale.getDefault().toString(), such as "en_US", and is read at each
 * construction that omits it, so snippets built before and after a locale change are not equal.
 */
class DeviceSnippet (
    @SerializedName("manufacturer")
    private val manufacturer: String,
    @SerializedName("model")
    private val model: String,
    @SerializedName("user_locale")
    private val userLocale: String = Locale.getDefault().toString(),
    @SerializedName("system_theme")
    private val systemTheme: String,
) : EventSnippet("device") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSnippet) return false

        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (userLocale != other.userLocale) return false
        if (systemTheme != other.systemTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + userLocale.hashCode()
        result = 31 * result + systemTheme.hashCode()
        return result
    }

    override fun toString(): String =
        "DeviceSnippet(manufacturer=$manufacturer, model=$model, userLocale=$userLocale, systemTheme=$systemTheme)"
}
