/*
 * Hosts a WebView that POSTs a body from the use case to a URL the presenter hands in, and routes
 * the page's link clicks and requests. Links with the app's own scheme go to activities. Other
 * links go first to the presenter, then load in place. Requests to the web base host under
 * "/webapp/api/brochures" are fetched with OkHttp so that any redirect URLs they list are
 * recorded. goBack later reads that set and the page titles to decide how many history entries to
 * skip. A cache miss on the original URL triggers a fresh POST.
 */
package com.taltatia.zenrorix.dynamic_viewer

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.dynamic_viewer.redirects.model.WebappBrochuresApiResponse
import com.taltatia.zenrorix.dynamic_viewer.redirects.model.getRedirectUrls
import com.taltatia.zenrorix.dynamic_viewer.usecase.GetPostBodyDataDynamicViewerUseCase
import com.taltatia.network.client.UnauthenticatedOkHttpClient

import fr.taltatia.android.R

import com.google.gson.Gson

import okhttp3.Request
import okhttp3.internal.closeQuietly

import java.io.ByteArrayInputStream
import java.util.Collections

class DynamicQuameBexFragment : Fragment(), DynamicQuameBex.View {

    companion object {

        /**
         * Compared by exact equality with the error description, so only this value triggers a
         * reload in checkWebViewerCacheError.
         */
        private const val CACHE_ERROR_DESCRIPTION = "net::ERR_CACHE_MISS"

        /**
         * Cheap check on the raw JSON text before a full Gson parse: it matches "name": "REDIRECT"
         * with any whitespace after the colon, and is case-sensitive, so "redirect" does not
         * match.
         */
        private val BROCHURE_IS_REDIRECT_REGEX = Regex("\\\"name\\\":\\s*\\\"REDIRECT\\\"")

        fun newInstance(extras: Bundle): DynamicQuameBexFragment {
            val fragment = DynamicQuameBexFragment()
            fragment.arguments = extras
            return fragment
        }

    }

    private lateinit var webView: WebView

    private lateinit var loadingProgress: ProgressBar

    /**
     * Set by loadUrl and null before it; it is the POST target and the reference compared against
     * in onPageFinished and checkWebViewerCacheError.
     */
    private var originalUrl: String? = null

    /**
     * Synchronized because shouldInterceptRequest runs on a WebView background thread while goBack
     * reads the set on the main thread.
     */
    private val redirectUrls: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     * A no-argument Handler binds to the creating thread's looper; its pending callbacks are
     * dropped in onDestroyView.
     */
    private val loadHandler = Handler()

    lateinit var presenter: DynamicQuameBex.Presenter

    lateinit var httpClient: UnauthenticatedOkHttpClient

    lateinit var getPostBodyDataDynamicViewerUseCase: GetPostBodyDataDynamicViewerUseCase

    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any presenter call, since the injected lateinit fields throw if read
        // while unset.
        AppDependencyInjection.getComponent(requireActivity()).inject(this)

        val args = requireArguments()

        // Missing keys fall back to the Bundle defaults: 0 for getLong, 0.0 for getDouble and null
        // for getString.
        presenter.onCreate(
            this,
            args.getLong("id"),
            args.getLong("publisherId", 0L),
            args.getString("pageType"),
            args.getDouble("extraLatitude"),
            args.getDouble("extraLongitude"),
            args.getString("offerId"),
            args.getString("searchId")
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater
            .inflate(R.layout.fragment_dynamic_brochure_viewer, container, false)
            .apply {
                // Both lateinit views exist only from here on, so nothing may touch them before
                // onCreateView.
                webView = findViewById(R.id.webviewDynamicBrochure)
                loadingProgress = findViewById(R.id.loadingProgress)
                with(webView.settings) {
                    setAppCacheEnabled(true)
                    setAppCachePath(requireContext().cacheDir.absolutePath)
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                webView.webViewClient = object : WebViewClient() {

                    private fun getDeeplinkScheme(resources: Resources) =
                        "${resources.getString(R.string.app_url_scheme)}://"

                    private fun isDeepLinkRedirect(url: String, resources: Resources) =
                        url.startsWith(getDeeplinkScheme(resources))

                    private fun shouldHandleIntentLink(url: String) =
                        presenter.shouldHandleIntentLink(url, webView.url)

                    override fun onPageFinished(view: WebView, url: String?) {
                        // Landing on the original URL wipes earlier entries, such as the blank
                        // page loaded by checkWebViewerCacheError, so back cannot return to them.
                        if (view.url == originalUrl) {
                            view.clearHistory()
                        }
                    }

                    // Both error overloads feed the same check, which ignores every URL except the
                    // original one.
                    @TargetApi(23)
                    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                        checkWebViewerCacheError(request.url?.toString(), error.description?.toString())
                    }

                    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
                    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                        checkWebViewerCacheError(failingUrl, description)
                    }

                    // A null result lets the WebView fetch the request itself.
                    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                        return handleRedirect(request)
                    }

                    // Returns true on every path, so default loading never runs. Deep links open
                    // through ACTION_VIEW, and a "skipSplash" anywhere in the URL also closes the
                    // hosting activity. Next the presenter may consume the link; anything left
                    // over is loaded with loadUrl as a GET.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

                        val url = request.url
                        if (isDeepLinkRedirect(url.toString(), view.resources)) {
                            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url.toString())))

                            if (url.toString().contains("skipSplash")) {
                                requireActivity().finish()
                            }

                            return true
                        }

                        if (shouldHandleIntentLink(url.toString())) {
                            return true
                        }

                        view.loadUrl(url.toString())
                        return true
                    }

                    // Older overload taking a plain string; it applies the same steps as the
                    // request-based one.
                    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                        if (isDeepLinkRedirect(url, view.resources)) {
                            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))

                            if (url.contains("skipSplash")) {
                                requireActivity().finish()
                            }

                            return true
                        }

                        if (shouldHandleIntentLink(url)) {
                            return true
                        }

                        view.loadUrl(url)
                        return true
                    }

                }
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Progress of 100 or more hides the bar; any lower value shows it with
                        // that value.
                        if (newProgress >= 100) {
                            loadingProgress.visibility = View.GONE
                        } else {
                            loadingProgress.visibility = View.VISIBLE
                            loadingProgress.progress = newProgress
                        }
                        super.onProgressChanged(view, newProgress)
                    }
                }
                // Called only after the WebView is configured, so a loadUrl from the presenter
                // finds it ready.
                presenter.onCreateView()
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // Drops a still-pending delayed load so it does not post into a WebView whose view is
        // gone.
        loadHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
        presenter.onDestroy()
    }

    // Reloads the viewer when loading the original url failed with a cache miss
    private fun checkWebViewerCacheError(url: String?, errorDescription: String?) {
        // Both checks must pass; a blank page is loaded first, then the POST is sent again.
        if (url == originalUrl) {
            if (errorDescription == CACHE_ERROR_DESCRIPTION) {
                webView.loadData("", "text/html", "UTF-8")
                loadQuameBex()
            }
        }
    }

    // Loads brochure API responses itself to remember the redirect urls they contain
    private fun handleRedirect(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        return if (url?.host == getString(R.string.web_base_url)) {
            return if (request.url.encodedPath?.startsWith("/webapp/api/brochures") == true) {
                // A plain GET built from the URL alone.
                val response = httpClient.newCall(
                    Request.Builder()
                        .url(request.url.toString())
                        .build()
                )
                try {
                    // A missing body returns null, so the WebView loads the request itself.
                    val stream = response.execute().body?.byteStream() ?: return null
                    val reader = stream.bufferedReader()
                    var body = ""
                    // If readText throws, body stays "" and an empty JSON response is still
                    // served; if only the Gson parse fails, the full text read is still served.
                    try {
                        body = reader.readText()

                        // Only a match with a non-empty list adds URLs to redirectUrls.
                        if (BROCHURE_IS_REDIRECT_REGEX.containsMatchIn(body)) {
                            gson.fromJson(body, WebappBrochuresApiResponse::class.java)
                                .getRedirectUrls()
                                .takeIf { it.isNotEmpty() }
                                ?.let { redirectUrls.addAll(it) }
                        }
                    } catch (error: Throwable) {
                        Hipster.e(error, "Could not read brochure info")
                    } finally {
                        reader.closeQuietly()
                    }

                    // The stream was consumed above, so the text is served again from memory as
                    // UTF-8 JSON.
                    return ByteArrayInputStream(body.toByteArray()).let {
                        WebResourceResponse("application/json", "UTF-8", it)
                    }
                } catch (error: Throwable) {
                    // A failed execute yields null, leaving the request to the WebView.
                    Hipster.e(error, "Could not load dynamic brochure details")
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Each call stores the URL and queues its own load 300 ms later; every queued load posts to
     * whatever originalUrl holds when it runs.
     */
    override fun loadUrl(url: String) {
        originalUrl = url
        loadHandler.postDelayed({
            loadQuameBex()
        }, 300L)
    }

    override fun openIntent(intent: Intent) {
        // Start failures, such as no matching activity, are logged instead of thrown.
        try {
            startActivity(intent)
        } catch (error: Throwable) {
            Hipster.w(error, "Could not open intent $intent")
        }
    }

    private fun loadQuameBex() {
        // Kotlin's toByteArray encodes the body as UTF-8.
        val postData = getPostBodyDataDynamicViewerUseCase.run().toByteArray()
        webView.postUrl(originalUrl, postData)
    }

    /**
     * Returns true when it moved back in the WebView; false leaves back handling to the caller.
     */
    fun goBack(): Boolean {
        if (webView.canGoBack()) {
            val history = webView.copyBackForwardList()

            // With exactly one entry behind, two views of the same base-host path where the
            // current one has page=1 and the first has page=1 or none return false. For example,
            // /x followed by /x?page=1 returns false rather than going back.
            if (history.currentIndex == 1) {
                val initialUri = Uri.parse(history.getItemAtIndex(0).url)
                val uri = Uri.parse(history.getItemAtIndex(history.currentIndex).url)

                val hasPageQueryParameter = initialUri.isHierarchical && uri.isHierarchical
                    && (initialUri.getQueryParameter("page") == "1" || initialUri.getQueryParameter("page") == null)
                    && uri.getQueryParameter("page") == "1"

                if (uri.host == getString(R.string.web_base_url) && initialUri.host == uri.host && initialUri.path == uri.path && hasPageQueryParameter) {
                    return false
                }
            }

            // Walks backwards from the entry before the current one to find the nearest non-empty
            // title. With currentIndex 3 and titles "A", "", "" at 0 to 2, it finds 0, so skip
            // becomes 3.
            val latestTitledIndex = (0 until kotlin.math.min(history.currentIndex, history.size - 1)).reversed()
                .firstOrNull { history.getItemAtIndex(it).title.isNotEmpty() }

            val currentItem = history.getItemAtIndex(history.currentIndex)

            val skip = latestTitledIndex?.let {
                kotlin.math.min(history.currentIndex, history.size - 1) - it
            } ?: 1

            // A current URL recorded as a redirect forces a skip of at least 2, so going back also
            // passes over the redirect's source.
            val skipUntilRedirect = if (currentItem.url in redirectUrls) 2 else 1

            val skipItems = kotlin.math.max(skip, skipUntilRedirect)

            // A skip that would pass the first entry returns false instead of navigating.
            if (skipItems > history.currentIndex) return false

            webView.goBackOrForward(-skipItems)
            return true
        }

        return false
    }

}
