/*
 * Base for named screens that resolve their URL and header from a Context.
 */
package deeplinks

import android.content.Context

abstract class ScreenDestination(val screenName: String) {

    abstract fun getUrl(context: Context): String
    abstract fun getHeader(context: Context): String
}
