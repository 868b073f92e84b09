package printdialog

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taltatia.navigation.NavigationController

/**
 * Shows the system print dialog for an HTML document, over the screen on top of the navigation.
 */
class PrintDialogProvider(private val navController: NavigationController) {

    // Holds the web view being laid out so it stays alive until its document has loaded.
    private var printWebView: WebView? = null

    fun showPrintDialog(htmlDocument: String, title: String) {
        val activity = navController.currentNodeController.activity
        // The document is laid out in a web view first; printing starts once it is loaded.
        val webView = WebView(activity)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(
                    title,
                    view.createPrintDocumentAdapter(title),
                    PrintAttributes.Builder().build(),
                )
                printWebView = null
            }
        }
        printWebView = webView
        webView.loadDataWithBaseURL(null, htmlDocument, "text/html", "UTF-8", null)
    }
}
