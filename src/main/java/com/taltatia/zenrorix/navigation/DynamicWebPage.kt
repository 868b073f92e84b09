package com.taltatia.zenrorix.navigation

import android.content.Context

/**
 * Wrapper around WebPages with dynamic title and url for
 * dynamic web page navigation
 */
class DynamicWebPage(screenName: String, private val title: String, private val url: String) :
    WebPage(screenName) {

    /**
     * The context is ignored, because title and url are fixed at construction.
     */
    override fun getTitle(context: Context): String = title

    override fun getUrl(context: Context): String = url
}
