/*
 * Forwards the launch intent to the deep link handler, first copying a "deeplink" extra into
 * "ll_deep_link_url" unless that key is already present, so an existing value is never
 * overwritten.
 */
package com.taltatia.notifications

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.koin.android.ext.android.inject
import pushhandling.DeepLinkHandler
import app.logging.Logger

/**
 * The activity opened from push notifications; it hands its intent to the [DeepLinkHandler].
 */
class PushTrackingActivity : FragmentActivity() {
    private val deepLinkHandler by inject<DeepLinkHandler>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("onCreate")
        val uri = intent.getStringExtra("deeplink")
        if (uri != null && !intent.hasExtra("ll_deep_link_url")) {
            intent.putExtra("ll_deep_link_url", uri)
        }
        deepLinkHandler.handle(intent)
    }
}
