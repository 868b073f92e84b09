/*
 * Shows a web page from a URL argument inside a bottom sheet that opens fully expanded and closes
 * itself when pulled down. newInstance puts the URL into the arguments bundle, and onCreateView
 * reads it back and loads it, so the fragment must be created through newInstance. The WebView
 * client shows a progress view while each page loads and scrolls the outer scroll view to the top
 * once the page is visible. If the main page fails to load, it shows a short connection-error
 * snackbar and dismisses the sheet.
 */
package com.taltatia.zenrorix.shelfv2.blog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.R

import de.zenrorix.android.databinding.FragmentBlogBinding

class BlogBottomSheetDialogFragment : BaseBottomSheetDialogFragment(), TrackableScreen {
    lateinit var binding: FragmentBlogBinding
    override val screenData = dialog("blog")

    companion object {
        private const val KEY_URL = "url"

        fun newInstance(
            url: String
        ): BlogBottomSheetDialogFragment {
            val fragment = BlogBottomSheetDialogFragment()
            val args = Bundle()
            args.putString(KEY_URL, url)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Clears the tint and colour of the view's parent container, so only the fragment's own layout
     * shows; view must already exist, so this runs after onCreateView.
     */
    private fun setBackgroundTransparent() {
        (view!!.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Sets a callback so that a sheet reaching the hidden or collapsed state dismisses the whole
     * dialog instead of staying on screen.
     */
    private fun setDismissOnCollapse(behavior: BottomSheetBehavior<*>) {
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> {
                        dismiss()
                    }
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setBackgroundTransparent()
        // With a peek height of zero a collapsed sheet shows nothing, and the callback set next
        // turns that collapse into a dismiss.
        behavior.peekHeight = 0
        setDismissOnCollapse(behavior)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlogBinding.inflate(
            inflater,
            container,
            false
        )

        binding.webView.apply {
            settings.apply {
                this.javaScriptEnabled = true
            }

            webViewClient = object : WebViewClient() {
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    binding.scrollView.scrollTo(0, 0)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = (View.GONE)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progress.visibility = (View.VISIBLE)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    // Failed sub-resources such as images or scripts, and a null request, are
                    // ignored; only a failed main page closes the sheet.
                    if (request?.isForMainFrame != true) return
                    // The snackbar goes on the hosting activity's container because the sheet is
                    // dismissed right after; it is skipped when the fragment has no activity.
                    activity?.let {
                        Snackbar.make(
                            it.findViewById(R.id.container),
                            fr.taltatia.android.R.string.error_no_connection,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                    dismiss()
                }
            }

            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // While the WebView has history, both the down and up events of Back return
                    // true so the dialog never sees them, but only the up event navigates, so one
                    // press goes back one page. With no history, false leaves Back to the dialog.
                    if (event!!.keyCode === KeyEvent.KEYCODE_BACK && canGoBack()) {
                        if (event.action == KeyEvent.ACTION_UP) goBack()
                        return true
                    }
                    return false
                }
            })

            // Throws if the fragment was created without the URL argument.
            loadUrl(arguments!!.get(KEY_URL) as String)
        }

        binding.closeButton.setOnClickListener {
            hide()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Passing false clears only the in-memory cache and keeps disk files, each time the sheet
        // starts.
        binding.webView.clearCache(false)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
