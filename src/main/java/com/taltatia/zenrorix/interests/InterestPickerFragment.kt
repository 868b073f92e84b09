/*
 * Shows the interest picker as a web page. The fragment sets up a WebView with JavaScript on,
 * observes the ViewModel's one-shot post data and POSTs it to the given URL. The progress bar is
 * hidden once a page finishes loading. The title flag travels in the arguments bundle and reaches
 * viewModel.init in onViewCreated, after the observer was registered in onCreateView.
 */
package com.taltatia.zenrorix.interests

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer

import com.taltatia.zenrorix.architecture.BaseMvvmFragment

import app.databinding.WebProgressBinding

class InterestPickerFragment : BaseMvvmFragment<InterestPickerViewModel>() {
    companion object {
        private const val ARG_SHOW_TITLE = "show_title"

        /**
         * Arguments are kept in a Bundle, so the flag survives the fragment being recreated by the
         * system.
         */
        fun newInstance(showTitle: Boolean) = InterestPickerFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_TITLE, showTitle)
            }
        }
    }

    override val viewModelType: Class<InterestPickerViewModel>
        get() = InterestPickerViewModel::class.java

    private lateinit var binding: WebProgressBinding

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        binding.webView.settings.apply{
            javaScriptEnabled = true
        }

        binding.webView.apply {
            webViewClient = object: WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The progress bar is hidden once the page finishes loading, whatever the outcome of the
                    // load.
                    binding.progressBar.visibility = View.GONE
                }
            }
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        }

        // Observed with the fragment's view as lifecycle owner. The body is sent as UTF-8 bytes, Kotlin's
        // default charset for toByteArray.
        viewModel.interestPickerPostData.observe(viewLifecycleOwner, Observer {
            // A null value is ignored.
            it?.let { binding.webView.postUrl(it.url, it.postData.toByteArray()) }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before initViews, which reads binding.
        binding = WebProgressBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to true when there are no arguments or no stored flag.
        val showTitle = arguments?.getBoolean(ARG_SHOW_TITLE, true)?: true
        // Called after the observer is registered, so the value the ViewModel posts has a
        // listener.
        viewModel.init(showTitle)
    }
}
