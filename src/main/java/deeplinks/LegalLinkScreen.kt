/*
 * Supplies a screen's header and URL from string resources, appending an optional anchor to the
 * resolved URL; both values are looked up again on each call with the given context.
 */
package deeplinks

import android.content.Context
import androidx.annotation.StringRes

class LegalLinkScreen(
    screenName: String,
    @param:StringRes private val headerStringResId: Int,
    @param:StringRes private val urlStringResId: Int,
    private val anchor: String = ""
) : ScreenDestination(screenName) {

    override fun getHeader(context: Context): String {
        return context.getString(headerStringResId)
    }

    override fun getUrl(context: Context): String {
        val baseUrl = context.getString(urlStringResId)
        return baseUrl + anchor
    }
}
