package com.taltatia.zenrorix.navigation

import android.content.Context

/**
 * A web page that WebActivity shows: its toolbar title and its address. screenName names the page
 * for tracking.
 */
abstract class WebPage(val screenName: String) {

    abstract fun getTitle(context: Context): String

    abstract fun getUrl(context: Context): String
}
