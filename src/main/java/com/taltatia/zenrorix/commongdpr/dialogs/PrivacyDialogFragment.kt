/*
 * Shows a dialog that loads the privacy page into a WebView with JavaScript enabled. The opt-out
 * handler is injected in onCreate, before the view exists. Every URL the page tries to open goes
 * to the handler first, along with the host activity and GlobalScope. A progress bar stays visible
 * until a page finishes loading, and the close button dismisses the dialog.
 */
package com.taltatia.zenrorix.commongdpr.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.taltatia.zenrorix.tracking.OptOutHandler
import dagger.android.support.AndroidSupportInjection
import de.zenrorix.android.databinding.PrivacyDialogBinding
import fr.taltatia.android.R
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

class PrivacyDialogFragment : DialogFragment() {

    private lateinit var binding: PrivacyDialogBinding

    @Inject
    lateinit var optOutHandler: OptOutHandler

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection has to happen before any link is followed, because the WebView client reads
        // optOutHandler.
        AndroidSupportInjection.inject(this)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        root: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = PrivacyDialogBinding.inflate(layoutInflater, root, false)
        binding.webView.settings.run {
            javaScriptEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }
        binding.webView.run {
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            isScrollbarFadingEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, param: String?) {
                    super.onPageFinished(view, param)
                    // This runs on every finished page, including pages reached through links.
                    binding.progressBar.visibility = View.GONE
                }

                // When the handler returns true, the WebView does not load the URL itself. When it
                // returns false, the WebView navigates as usual.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    return optOutHandler.handleUrl(
                        url,
                        requireActivity(),
                        GlobalScope
                    )
                }
            }
            loadUrl(this@PrivacyDialogFragment.getString(R.string.privacy_url))
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window is set up, so the page fills the screen
        // instead of using the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
