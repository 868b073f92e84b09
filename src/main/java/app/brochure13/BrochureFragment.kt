/*
 * Shows one brochure page in a web view and routes its link taps. When the view is created, the
 * fragment calls linkHandler.openBrochure and later linkHandler.loadPage; the linkHandler answers
 * through openUrl, which stores pageUrl and loads it after a short delay. The web view client
 * sends each navigation to the interceptor, the deeplink resolver, the in-app check or the
 * external handler, and loads it only if none claims it. The "androidShoppingList" bridge stays
 * attached only while the URL starts with dycoBaseUrl. onCreate must run first because it sets
 * dycoBaseUrl, and onDestroyView releases the web view.
 */
package app.brochure13

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import app.apiconfig.ApiSettingsSource
import app.brochure9.AdFormat
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.brochure9.parseSortType
import app.deeplink2.DeeplinkResolver
import app.tracking9.TrackingOverrideScriptBuilder
import app.ui.compose.KoinFragment
import app.ui.postDelayed2 as postDelayed
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.ui.webview.PagerWebView
import links.UrlInterceptor
import kotlinx.coroutines.launch
import app.logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pdf.WebLinkHandler

public class BrochureFragment : KoinFragment(), BrochureView, KoinComponent {

  /**
   * Set only by openUrl. onPageFinished compares against it to clear history, and
   * handleResourceError compares against it to pick which errors to handle.
   */
  private var pageUrl: String? = null
  public val linkHandler: BrochurePresenter by inject()
  private val config: ApiSettingsSource by inject()
  private val deeplinkRouter: DeeplinkResolver by inject()
  private val pageDataLoader: TrackingOverrideScriptBuilder by inject()
  private val externalLinkHandler: WebLinkHandler by inject()
  private val javascriptBridge: ShoppingListJsInterface by inject()
  private val urlInterceptor: UrlInterceptor by inject()

  private var webView: PagerWebView? = null
  private var progressBar: ProgressBar? = null

  private var errorMessage: String? = null

  /**
   * Assigned in onCreate; isDycoUrl and isBridgeUrl throw if called before that.
   */
  private lateinit var dycoBaseUrl: String

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val args = requireArguments()
    val brochureId = args.getString("new_id", "")

    errorMessage = getString(R.string.generic_tap_to_retry)

    dycoBaseUrl = config.getConfiguration().dynamicBrochureBaseUrl

    // Gives the bridge the brochure id, or "" when the argument is missing.
    javascriptBridge.currentUrl = brochureId
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val args = requireArguments()
    linkHandler.openBrochure(
      view = this,
      brochureId = args.getString("new_id", ""),
      publisherId = args.getString("publisherId", ""),
      pageType = args.getString("pageType"),
    )
    val view = inflater.inflate(R.layout.brochure_child_fragment, container, false)
    progressBar = view.findViewById(R.id.progress_bar)
    val webView = view.findViewById<PagerWebView>(R.id.web_view)
    // Attached for every page at first; onPageStarted and updateBridge remove it again for URLs
    // outside dycoBaseUrl.
    webView.addJavascriptInterface(javascriptBridge, "androidShoppingList")
    webView.webViewClient = object : WebViewClientCompat() {
      override fun onPageFinished(view: WebView, url: String?) {
        // Once the start page finishes loading, the back history is cleared so that it begins at
        // that page.
        if (view.url == pageUrl) {
          view.clearHistory()
        }
      }

      override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // Runs on every page start, not just the first, so each loaded page gets the tracking
        // script.
        loadPageData(view)

        // Inject the shopping list bridge script on every brochure page start.
        if (isBridgeUrl(url)) {
          view.evaluateJavascript(
            javascriptBridge.buildInjectionScript("androidShoppingList"),
            null
          )
        } else {
          view.removeJavascriptInterface("androidShoppingList")
        }
      }

      override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // Without description support the value is null, so handleResourceError matches nothing
        // and ignores the error.
        val errorDescriptionString =
          if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
            error.description.toString()
          } else {
            null
          }

        handleResourceError(
          url = request.url?.toString(),
          errorDescription = errorDescriptionString
        )
      }

      // true: the url is handled here; false: the web view loads it itself.
      @Deprecated("Deprecated in Java")
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The checks run in order and the first match wins. A URL the resolver can handle returns
        // true right away, and its activity starts later from the coroutine.
        return if (urlInterceptor.handleUrl(url)) {
          true
        } else if (deeplinkRouter.canHandleUrl(url)) {
          // Parsing suspends, so it runs in the fragment's lifecycle scope. A null intent opens
          // nothing, but the URL was already claimed.
          lifecycleScope.launch {
            val displayableIntent = deeplinkRouter.parseDeeplinkUrl(requireActivity(), url)
            if (displayableIntent != null) startActivity(displayableIntent)
          }
          true
        } else if (
          shouldInterceptInApp(url) ||
          externalLinkHandler.shouldOverrideUrl(view, url, activity) ||
          urlInterceptor.handleUrl(url)
        ) {
          true
        } else {
          // The bridge is set for the target URL before it loads, so non-brochure pages do not get
          // the interface.
          updateBridge(view, url)
          view.loadUrl(url)
          false
        }
      }
    }
    webView.webChromeClient = object : WebChromeClient() {
      override fun onProgressChanged(view: WebView, newProgress: Int) {
        // For example, 40 shows the bar at 40, and 100 hides it.
        if (newProgress >= 100) {
          progressBar?.visibility = View.GONE
        } else {
          progressBar?.visibility = View.VISIBLE
          progressBar?.progress = newProgress
        }
        super.onProgressChanged(view, newProgress)
      }
    }
    this.webView = webView
    linkHandler.onReady()
    return view
  }

  override fun onDestroyView() {
    // The linkHandler is notified before the web view is destroyed. After the fields are nulled,
    // every later ?. call on them does nothing.
    linkHandler.onClose()
    webView?.destroy()
    webView = null
    progressBar = null
    view?.let { view ->
      if (view is ViewGroup) {
        view.removeAllViews()
      }
      // Remove the fragment's view from its parent.
      (view.parent as? ViewGroup)?.removeView(view)
    }
    super.onDestroyView()
  }

  override fun handleIntent(intent: Intent) {
    // Any failure, such as no activity for the intent, is logged instead of crashing.
    try {
      startActivity(intent)
    } catch (e: Throwable) {
      Logger.error(e, "Could not open intent $intent")
    }
  }

  private fun shouldInterceptInApp(url: String): Boolean =
    linkHandler.shouldOverrideUrl(url, webView?.url)

  /**
   * False when the web view or its URL is null.
   */
  public fun canSwipeBetweenPages(): Boolean =
    webView?.canSwipe == true && webView?.url?.let(::isDycoUrl) == true

  private fun isDycoUrl(url: String?): Boolean {
    // A match anywhere in the URL counts here, while isBridgeUrl needs the URL to begin with the
    // base URL, so a URL holding the base only in its query passes this check alone.
    return url?.contains(dycoBaseUrl) == true
  }

  private fun isBridgeUrl(url: String?): Boolean {
    return url?.startsWith(dycoBaseUrl) == true
  }

  private fun updateBridge(view: WebView, url: String?) {
    if (isBridgeUrl(url)) {
      view.addJavascriptInterface(javascriptBridge, "androidShoppingList")
    } else {
      view.removeJavascriptInterface("androidShoppingList")
    }
  }

  private fun loadPageData(view: WebView) {
    // The view parameter is not used; the script is loaded into the current webView field, which
    // is null after onDestroyView.
    lifecycleScope.launch {
      val args = requireArguments()
      val javaScript = pageDataLoader.buildTrackingOverrideScript(args)

      webView?.loadUrl(javaScript)
    }
  }

  private fun loadStartPage() {
    // Does nothing until openUrl has set pageUrl and while the web view exists.
    pageUrl?.let { url ->
      webView?.let { view ->
        updateBridge(view, url)
        view.loadUrl(url)
      }
    }
  }

  private fun handleResourceError(url: String?, errorDescription: String?) {
    when (url) {
      // Only a cache-miss error on the start page is handled: a blank page replaces it and the
      // start page loads again. All other errors are ignored.
      pageUrl -> when (errorDescription) {
        "net::ERR_CACHE_MISS" -> {
          webView?.loadData("", "text/html", "UTF-8")
          loadStartPage()
        }
      }
    }
  }

  override fun openUrl(url: String) {
    this.pageUrl = url
    // The start page loads after 300 ms.
    postDelayed(300) {
      loadStartPage()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args = requireArguments()
    lifecycleScope.launch {
      // Missing coordinates default to 0.0. AdFormat.valueOf throws if source_ad_format holds a
      // name that is not an AdFormat constant.
      linkHandler.loadPage(
        page = args.getInt("page"),
        brochureId = args.getString("new_id", ""),
        publisherId = args.getString("publisherId", ""),
        pageType = args.getString("pageType"),
        lat = args.getDouble("extraLatitude", .0),
        lng = args.getDouble("extraLongitude", .0),
        offerId = args.getString("offerId"),
        searchId = args.getString("searchId"),
        deeplinkParams = requireActivity().intent.getStringExtra("extraDycoDeeplinkParams"),
        placement = args.getString("source_placement"),
        format = AdFormat.valueOf(args.getString("source_ad_format") ?: "BrochureCardCover"),
        badge = args.getString("badge")?.parseSortType()
      )
    }
  }

  public companion object {
    /**
     * The lifecycle methods call requireArguments, so null extras makes the fragment throw when it
     * is created.
     */
    public fun newInstance(extras: Bundle?): BrochureFragment =
      BrochureFragment().apply { arguments = extras }
  }
}
