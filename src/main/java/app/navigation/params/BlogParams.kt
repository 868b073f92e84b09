package app.navigation.params

import com.taltatia.navigation.LaunchParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class BlogParams(val url: String) : LaunchParams() {

    private val encodedUrl
        get() = url.replace("https://", "").replace("http://", "")

    override fun buildRoute(): String =
        LaunchParams.createRoute(
            baseRoute = "blog/$encodedUrl",
            params = emptyMap()
        )
}
