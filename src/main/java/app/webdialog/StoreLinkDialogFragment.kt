/*
 * Shows a web page in a dialog with a title and close button, loading the "url" argument only
 * after UrlExpander has expanded it. Any load that reaches one of the two store link schemes is
 * handed to an external app through ACTION_VIEW, and the dialog then closes. urlHandled stops the
 * same link from launching twice when both onPageStarted and shouldOverrideUrlLoading see it, and
 * onPageFinished clears it again. Build it with newInstance so the arguments bundle is set.
 */
package app.webdialog

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewClientCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.databinding.WebPageBinding
import app.headers.UrlExpander
import app.ui.setDebouncedClickListener
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatformTools
import app.logging.Logger

class StoreLinkDialogFragment : DialogFragment(), KoinComponent {
    private lateinit var binding: WebPageBinding
    private var url: String? = null
    private var title: String? = null
    private var urlHandled: Boolean = false

    // Resolved lazily from the component's own scope if it has one, otherwise from the root scope
    @OptIn(KoinInternalApi::class)
    private val linkResolver: UrlExpander by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        scope.get(UrlExpander::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame style with a light dialog theme that has no action bar.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        // Read once here, so a missing argument leaves url null and nothing is loaded later.
        url = arguments?.getString("url")
        title = arguments?.getString("title")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebPageBinding.inflate(inflater, container, false)
        binding.titleText.text = title
        binding.actionButton.setDebouncedClickListener { dialog?.dismiss() }
        binding.webView.webViewClient = object : WebViewClientCompat() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
                // Checked here too because WebView does not call shouldOverrideUrlLoading for
                // loads started by loadUrl, such as the first expanded address.
                if (url.contains("market://details?") || url.contains("samsungapps://ProductDetail/")) {
                    launchExternal(url)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                if (url.contains("market://details?") || url.contains("samsungapps://ProductDetail/")) {
                    launchExternal(url)
                    // Returning true keeps WebView from trying to load the store scheme itself.
                    true
                } else false

            private fun launchExternal(url: String) {
                binding.progressBar.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (!urlHandled) {
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Logger.log("No activity to open $url")
                    }
                }
                // Set even when no activity could handle the intent, so a second callback for that
                // link is skipped.
                urlHandled = true
                dialog?.dismiss()
            }


            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Hide progress bar once page is fully loaded
                Logger.log("onPageFinished $url")
                // Reset on each finished page so a store link reached from a later page can launch
                // again.
                urlHandled = false
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        url?.let { address ->
            lifecycleScope.launch {
                binding.webView.loadUrl(linkResolver.expandUrl(address)!!)
            }
        }

        return binding.root
    }

    companion object {
        fun newInstance(url: String?, title: String?): StoreLinkDialogFragment =
            StoreLinkDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    putString("title", title)
                }
            }
    }
}
