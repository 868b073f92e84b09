/*
 * Receives push notification opens: once dependencies are injected, it mirrors the deeplink extra
 * into ll_deep_link_url, sets Localytics custom dimensions, then passes the intent to the tracking
 * use case.
 */
package com.taltatia.zenrorix.notifications

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.tracking.TrackNotificationOpenedUseCase
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker

import javax.inject.Inject

/**
 * Activity for push tracking. It sets custom tracking dimensions and tracks push opens.
 */
class PushTrackingActivity : AppCompatActivity() {

    @Inject
    lateinit var trackNotificationOpenedUseCase: TrackNotificationOpenedUseCase
    @Inject
    lateinit var localyticsTracker: LocalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Hipster.d("onCreate")

        // This must run first, since reading either lateinit field before injection throws.
        AppDependencyInjection.getComponent(this).inject(this)
        val deepLink = intent.getStringExtra("deeplink")

        // An existing ll_deep_link_url is never overwritten; the copy happens before run(intent)
        // so the use case receives it.
        if (deepLink != null && !intent.hasExtra("ll_deep_link_url")) {
            intent.putExtra("ll_deep_link_url", deepLink)
        }
        localyticsTracker.setCustomDimensions()
        trackNotificationOpenedUseCase.run(intent)
    }
}
