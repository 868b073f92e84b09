/*
 * Full-screen trackable screen handed to the custom tab launcher for tracked linkouts.
 */
package linkout

import app.screen2.ComposeScreen

internal class WebViewLinkoutScreen : ComposeScreen {
    override val component = createFullScreen("webview_linkout")
}
