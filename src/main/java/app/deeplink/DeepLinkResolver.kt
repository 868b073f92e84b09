/*
 * Fetches the page at a web link and turns the Android app link declared in its HTML into a URI
 * with the app's own scheme, so web links can open in the app.
 */
package app.deeplink

import app.language4.AppConfig
import app.page.fetch.PageFetcher
import landenor.MessageException
import java.util.regex.Pattern

class DeepLinkResolver(
    private val appConfig: AppConfig,
    private val webPageUseCase: PageFetcher
) {
    suspend fun resolveAppLink(link: String): Result<String> = webPageUseCase.fetchPage(link).mapCatching {
        val matcher = APP_LINK_PATTERN.matcher(it)
        if (matcher.find()) {
            "${appConfig.uriScheme}://${matcher.group(3)}"
        } else {
            throw MessageException()
        }
    }

    companion object {
        // Matches the android-app:// alternate link of a page; group 3 is the in-app path
        private val APP_LINK_PATTERN: Pattern =
            Pattern.compile("""<link rel="alternate" href="android-app://([^/]+)/([^/]+)/([^"]+)"\s*/>""")
    }
}
