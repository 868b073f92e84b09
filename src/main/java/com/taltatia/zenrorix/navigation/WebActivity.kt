package com.taltatia.zenrorix.navigation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import app.navigation.params.WebParams
import com.taltatia.zenrorix.network.WebUrlParametersMapper
import com.taltatia.zenrorix.tracking.OptOutHandler
import fr.taltatia.android.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows a web page in a WebView under the app's toolbar. The "extraType" extra picks the page:
 * 0 about us, 1 privacy, 2 terms and conditions; 3 and 4 show the address of "extraUrl" under
 * the title of "extraTitle". Links on the page go to the opt-out handler first.
 */
class WebActivity : BaseFragmentActivity() {

    @Inject
    lateinit var optOutHandler: OptOutHandler

    @Inject
    lateinit var webUrlParametersMapper: WebUrlParametersMapper

    private lateinit var webView: WebView

    private val webPage: WebPage by lazy { createWebPage() }

    // A link route of the app's navigator (deeplinks.DeeplinkRoutes) hands its WebParams over
    // instead of the extras.
    private val webParams: WebParams? by lazy { intent.getParcelableExtra(NAVIGATION_PARAMS) }

    private fun createWebPage(): WebPage = when (webParams?.linkType?.let { pageTypes.getValue(it) } ?: intent.getIntExtra(EXTRA_TYPE, TYPE_ABOUT)) {
        TYPE_PRIVACY -> PredefinedWebPage("privacy", R.string.web_privacy_title, R.string.web_privacy_url)
        TYPE_TERMS -> PredefinedWebPage("terms_and_conditions", R.string.web_terms_title, R.string.web_terms_url)
        TYPE_OVERLAY, TYPE_DYNAMIC -> DynamicWebPage(
            "web_page",
            webParams?.title ?: intent.getStringExtra(EXTRA_TITLE).orEmpty(),
            webParams?.url ?: intent.getStringExtra(EXTRA_URL).orEmpty(),
        )
        else -> PredefinedWebPage("about_us", R.string.web_about_title, R.string.web_about_url)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        initToolBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = webPage.getTitle(this)

        val progressBar = findViewById<ProgressBar>(R.id.webProgressBar)
        webView = findViewById(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean =
                optOutHandler.handleUrl(url, this@WebActivity, lifecycleScope)
        }

        // Placeholders of the address, such as the user's location, are filled in before loading.
        lifecycleScope.launch {
            val url = webUrlParametersMapper.map(webPage.getUrl(this@WebActivity))
            if (url != null) {
                webView.loadUrl(url)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A caller can name the screen that up leads to; without one, up closes the page.
            val upIntent: Intent? = intent.getParcelableExtra(EXTRA_UP_INTENT)
            if (upIntent != null) {
                startActivity(upIntent)
            }
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_TYPE = "extraType"
        const val EXTRA_URL = "extraUrl"
        const val EXTRA_TITLE = "extraTitle"
        const val EXTRA_UP_INTENT = "extraUpIntent"

        const val TYPE_ABOUT = 0
        const val TYPE_PRIVACY = 1
        const val TYPE_TERMS = 2
        const val TYPE_OVERLAY = 3
        const val TYPE_DYNAMIC = 4

        private const val NAVIGATION_PARAMS = "navController_typedArguments"

        private val pageTypes = mapOf(
            WebParams.LinkType.About to TYPE_ABOUT,
            WebParams.LinkType.PrivacyPolicy to TYPE_PRIVACY,
            WebParams.LinkType.TermsAndConditions to TYPE_TERMS,
            WebParams.LinkType.Linkout to TYPE_DYNAMIC,
            WebParams.LinkType.Deeplink to TYPE_DYNAMIC,
        )
    }
}
