/*
 * Supplies default handling for the AppNexus AdListener callbacks it overrides. A failed ad
 * request is logged as an error and passed to send(), while the other events only write debug log
 * lines. Subclasses stay abstract and can override just the callbacks they care about.
 */
package com.taltatia.zenrorix.banner

import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode
import com.taltatia.common.log.Hipster

/**
 * {@link AdListener} implementation which simplifies handling
 * callbacks and provides default behavior for generic/common events.
 */
abstract class AdViewListener : AdListener {
    override fun onAdLoaded(adView: AdView) {
        Hipster.d("onAdLoaded")
    }

    override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
        // This is the only callback here that calls send() after logging.
        Hipster.e("opensdk Error loading banner $resultCode").send()
    }

    override fun onAdExpanded(adView: AdView) {
        Hipster.d("onAdExpanded")
    }

    override fun onAdCollapsed(adView: AdView) {
        Hipster.d("onAdCollapsed")
    }

    override fun onAdClicked(adView: AdView, url: String) {
        Hipster.d("onAdClicked with url $url")
    }

    override fun onAdClicked(adView: AdView) {
        Hipster.d("onAdClicked")
    }

    override fun onLazyAdLoaded(adView: AdView) {
        Hipster.d("onLazyAdLoaded")
    }

    /**
     * For native responses, only the image URL is logged.
     */
    override fun onAdLoaded(response: NativeAdResponse) {
        Hipster.d("onAdLoaded ${response.imageUrl}")
    }
}
