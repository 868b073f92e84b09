/*
 * Shows a WebView that sends a POST request to the url and post data published by
 * InterestPostViewModel, and hides the progress bar when a page finishes loading. newInstance
 * stores a show_title flag in the fragment arguments. onViewCreated reads that flag and asks the
 * view model to load post data. The result reaches the observer that setupWebView registers during
 * onCreateView.
 */
package com.taltatia.zenrorix.interests

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.webkit.WebViewClientCompat
import app.databinding.WebProgressBinding
import app.ui.compose.KoinFragment
import app.interests.InterestPostViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestsFragment : KoinFragment() {
    private val viewModel: InterestPostViewModel by viewModel()

    companion object {
        fun newInstance(showTitle: Boolean): InterestsFragment {
            val fragment = InterestsFragment()
            val args = Bundle()
            args.putBoolean("show_title", showTitle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView before setupWebView runs, because setupWebView reads it.
     */
    private lateinit var binding: WebProgressBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding) {
            webView.webViewClient = object : WebViewClientCompat() {
                // Runs after every page load in this WebView, not only the first one, so the bar
                // stays hidden after later navigations.
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.isVisible = false
                }
            }
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            // Tied to the view lifecycle, so the observer is removed when the view is destroyed
            // and cannot reach a binding that is no longer used.
            viewModel.interests.observe(this@InterestsFragment.viewLifecycleOwner) {
                // Null values are skipped. Each non-null value starts a new POST navigation with
                // its post data converted to bytes.
                it?.let { navigationUrl ->
                    binding.webView.postUrl(navigationUrl.url, navigationUrl.postData.toByteArray())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = WebProgressBinding.inflate(inflater, container, false)
        setupWebView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, the value defaults to true.
        val showTitle = arguments?.getBoolean("show_title", true) ?: true
        viewModel.loadInterestPostData(showTitle)
    }
}
