/*
 * Launch parameters for a blog screen; the key is the blog path plus the URL with any http or
 * https scheme removed.
 */
package app.navigation.params

import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogParams(val url: String) : LaunchParams() {

    private val encodedUrl
        get() = url.replace("https://", "").replace("http://", "")

    override fun key(): String =
        LaunchParams.buildUrl(
            path = "blog/$encodedUrl",
            params = emptyMap()
        )
}
