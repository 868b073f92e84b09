package com.taltatia.zenrorix.navigation

import android.content.Context

/**
 * Wrapper around WebPages with predefined title and url in string resources
 */
class PredefinedWebPage(screenName: String,
                        private val headerStringResId: Int,
                        private val urlStringResId: Int) :
    WebPage(screenName) {

    /**
     * The string is resolved on every call, so it follows the passed context's current locale and
     * configuration.
     */
    override fun getTitle(context: Context): String = context.getString(headerStringResId)

    override fun getUrl(context: Context): String = context.getString(urlStringResId)
}
