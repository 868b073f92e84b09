/*
 * WebView that sets up its own settings during construction, so every instance, whether built in
 * code or from XML, gets the same user agent plus JavaScript, DOM storage and mixed-content
 * settings.
 */
package com.taltatia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.language4.ApplicationInfo
import org.koin.core.context.GlobalContext

@SuppressLint("SetJavaScriptEnabled")
open class TaltatiaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {
        // the 'ApplicationInfo' is resolved from DI
        val applicationInfo: ApplicationInfo = GlobalContext.get().get()

        // The Koin global context must already be started before any instance is built, or the
        // lookup above fails.
        settings.apply {
            // Puts the app's user agent first and keeps the WebView default after it.
            userAgentString = "${applicationInfo.userAgent} $userAgentString"
            javaScriptEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
