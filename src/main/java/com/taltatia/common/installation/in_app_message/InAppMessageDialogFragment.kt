/*
 * Shows a titled dialog that loads a mapped URL in a web view and hands app-store links to an
 * external activity. newInstance stores url and title in the arguments bundle, and onCreate
 * injects dependencies and reads both back. onCreateView sets up the web view and launches a
 * coroutine that passes the url through WebUrlParametersMapper before loading it. The web view
 * client shows a loading indicator while a page loads and intercepts market and Samsung store
 * links. It starts the store at most once per finished page load, then dismisses the dialog, and
 * startedIntent is the state those callbacks share.
 */
package com.taltatia.common.installation.in_app_message

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.network.WebUrlParametersMapper

import de.zenrorix.android.databinding.FragmentInAppMessageBinding

import javax.inject.Inject

import kotlinx.coroutines.launch

class InAppMessageDialogFragment(
) : DialogFragment() {

    /**
     * Filled by inject() in onCreate and must not be read before that.
     */
    @Inject
    lateinit var webUrlParametersMapper: WebUrlParametersMapper

    private var url: String? = null
    private var title: String? = null
    /**
     * Keeps startAppStore from launching twice when both onPageStarted and
     * shouldOverrideUrlLoading see a store URL; onPageFinished resets it.
     */
    private var startedIntent = false
    private lateinit var binding: FragmentInAppMessageBinding

    /**
     * requireContext throws if the fragment is not attached, which is why this runs from onCreate.
     */
    protected fun inject() {
        AppDependencyInjection.getComponent(requireContext()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        // Frameless light Material dialog, so the inflated layout supplies the title and close
        // button.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        // Both may be null if the fragment was created without newInstance.
        url = arguments?.getString("url")
        title = arguments?.getString("title")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInAppMessageBinding.inflate(inflater, container, false)
        // A null title leaves the text view empty.
        binding.flashDialogTitle.text = title
        // The page's application cache settings (setAppCacheEnabled/setAppCachePath) are gone
        // from WebSettings since API 33; the web view caches by its default HTTP cache.
        binding.flashDialogWebview.settings.javaScriptEnabled = true
        binding.flashDialogWebview.settings.domStorageEnabled = true
        // Lets secure pages load insecure subresources in the compatibility mode WebView defines.
        binding.flashDialogWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.flashDialogCloseButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog?.dismiss()
            }
        })
        binding.flashDialogWebview.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                /**
                 * Show loading indicator.
                 */
                binding.flashDialogLoadingIndicator.visibility = View.VISIBLE
                // Catches store URLs that start loading without passing through
                // shouldOverrideUrlLoading, such as the initial loadUrl call.
                if (url.contains("market://details?") || url.contains("samsungapps://ProductDetail/")) {
                    startAppStore(url)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("market://details?") || url.contains("samsungapps://ProductDetail/")) {
                    startAppStore(url)
                    return true
                }
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Hipster.d("onPageFinished %s", url)
                // Re-arms startAppStore for the next store link.
                startedIntent = false
                /**
                 * Hide loading indicator.
                 */
                binding.flashDialogLoadingIndicator.visibility = View.GONE
            }

            /**
             * Tries to open a given url within the app store application
             */
            private fun startAppStore(url: String) {
                binding.flashDialogLoadingIndicator.visibility = View.VISIBLE
                // Hides the page while the store opens, leaving only the indicator until the
                // dialog dismisses.
                binding.flashDialogWebview.visibility = View.GONE
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Only start the store intent once until the next page has finished loading
                if (!startedIntent) {
                    try {
                        startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        // With no app for the scheme, it only logs, and the dialog is still
                        // dismissed below.
                        Hipster.d("No activity for %s", url)
                    }
                }
                // Set even after a failed launch, so a second store link before the next finished
                // page is skipped.
                startedIntent = true
                dialog?.dismiss()
            }
        }
        binding.flashDialogWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        // Loads only after map returns; a null result loads nothing and the web view stays blank.
        lifecycleScope.launch {
            webUrlParametersMapper.map(url)?.let { binding.flashDialogWebview.loadUrl(it) }
        }
        return binding.root
    }

    companion object {
        fun newInstance(url: String?): InAppMessageDialogFragment {
            val dialog = InAppMessageDialogFragment()
            // Kept in arguments, which the fragment manager restores when the fragment is
            // recreated.
            val args = Bundle()
            args.putString("url", url)
            // An empty title makes the title view show nothing.
            args.putString("title", "")
            dialog.arguments = args
            return dialog
        }

        fun newInstance(url: String?, title: String?): InAppMessageDialogFragment {
            val dialog = InAppMessageDialogFragment()
            val args = Bundle()
            args.putString("url", url)
            args.putString("title", title)
            dialog.arguments = args
            return dialog
        }
    }
}
