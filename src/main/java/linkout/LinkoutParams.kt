/*
 * Parcelable params for the "customtab" destination; key() rebuilds the deep-link form from url
 * and tracking flag, so equal values give equal keys.
 */
package linkout

import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkoutParams(
    val url: String,
    private val enableScreenTracking: Boolean = false,
) : LaunchParams() {
    override fun key(): String =
        LaunchParams.buildUrl(
            "customtab",
            mapOf("url" to url, "enableScreenTracking" to enableScreenTracking.toString()),
        )

    fun isEnableScreenTracking(): Boolean = enableScreenTracking
}
