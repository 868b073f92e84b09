/*
 * Launch parameters for the information center; the key carries the content ids as one
 * comma-joined query parameter.
 */
package app.navigation.params

import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationCenterParams(
    val contentIds: List<String>
) : LaunchParams() {

    override fun key(): String =
        buildUrl(
            path = "infocenter",
            key = "informationCenterParam",
            value = contentIds
        )

    companion object {
        // For path "infocenter" and ids a and b this gives
        // "infocenter?informationCenterParam=a,b"; an empty list leaves the value empty.
        fun buildUrl(path: String, key: String, value: List<String>): String {
            val params = "$key=${value.joinToString(",")}"
            return "$path?$params"
        }
    }
}
