/*
 * A screen destination whose header and URL are simply the title and url given at construction.
 */
package deeplinks

import android.content.Context

class TitledUrlScreen(screenName: String, private val title: String, private val url: String) : ScreenDestination(screenName){
    override fun getHeader(context: Context): String = title
    override fun getUrl(context: Context): String = url
}
