package linkout

import tracking.ComposeScreen

internal class WebViewLinkoutScreen : ComposeScreen {
    /**
     * Reported on every TAB_SHOWN when tracking is enabled.
     */
    override val tracking = withTracking("webview_linkout")
}
