/*
 * Base for shelf adapter delegates that show a banner: it holds the ad listener and impression
 * tracker for subclasses and declares the refresh, visibility and load-duration hooks each
 * subclass supplies.
 */
package com.taltatia.zenrorix.shelfv2.adapter.dornetec

import android.content.Context
import android.webkit.WebSettings
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.zenrorix.banner.AdViewListener
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.AdapterModel

abstract class AppNexusItemAdapterAbstractDelegate<T : AdapterModel>(
    context: Context,
    protected val adViewListener: AdViewListener,
    protected val impressionTracker: ImpressionTracker
) : AdapterDelegate<T> {

    init {
        // Forcing WebSettings initializing on the separate thread
        Thread {
            try {
                Hipster.d("Preload hack end: " + WebSettings.getDefaultUserAgent(context))
            } catch (e: Throwable) {

            }
        }.start()
    }

    abstract fun refreshBanner()
    abstract fun setBannerVisible(visible: Boolean)
    abstract val duration: Long
}
