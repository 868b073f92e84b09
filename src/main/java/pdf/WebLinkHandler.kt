/*
 * Decides whether a WebView navigation is handled outside the page load. If an activity is
 * present, tel: links open the dialer, mailto: links start as parsed intents, and PDF links reload
 * through the viewer URL. Anything else, and any URL when the activity is null, is left to the
 * WebView.
 */
package pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.logging.Logger
import java.net.URISyntaxException

class WebLinkHandler(
    private val pdfUtils: PdfUtils
) {
    fun shouldOverrideUrl(
        view: WebView,
        url: String,
        activity: Activity?,
    ): Boolean {
        return when {
            activity == null -> false
            url.startsWith("tel:") -> {
                return dialNumber(url, activity)
            }
            url.startsWith("mailto:") -> {
                return openMail(url, activity)
            }
            pdfUtils.isPdfUrl(url) -> {
                // The PDF address is encoded before the viewer prefix is added.
                view.loadUrl(pdfUtils.buildViewerUrl(Uri.encode(url)))
                return true
            }
            else -> false
        }
    }

    private fun openMail(
        url: String,
        activity: Activity
    ): Boolean {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // The page must not choose which component gets started
            intent.component = null
            intent.selector = null
            activity.startActivity(intent)
        } catch (e: URISyntaxException) {
            Logger.error(e)
        }
        // Returns true even after a parse failure, so the WebView does not load the mailto: URL
        // itself.
        return true
    }

    private fun dialNumber(
        url: String,
        activity: Activity
    ): Boolean {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.setData(Uri.parse(url))
        activity.startActivity(intent)
        return true
    }

    companion object
}
