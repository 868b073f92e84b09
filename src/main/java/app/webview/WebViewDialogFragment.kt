/*
 * Shows a web page in a bottom-sheet dialog, taking the URL, title and screen name from its
 * arguments, and adds a close button and a progress bar. A predictive back callback moves through
 * the WebView's history as the gesture runs. It leaves the page only when there is no history
 * left. Link taps go first to the deeplink router, then to the URL interceptor for http(s) links,
 * and other schemes go to ACTION_VIEW. HTML file inputs open a system chooser, with camera capture
 * added once the camera permission is granted. A failed main-frame load shows a snackbar, logs the
 * error and dismisses the sheet.
 */
package app.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.BackEventCompat
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewFeature
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import app.ui.compose.BottomSheetFragment
import app.permissions.PermissionGroup
import app.permissions.PermissionRequester
import app.permissions.PermissionResult
import app.common.requireString
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.language4.AppConfig
import app.headers2.DelegatingOkHttpClient
import app.databinding.WebViewScreenBinding
import app.experiments.FeatureFlag
import app.experiments.FeatureFlagChecker
import com.taltatia.common.utils.UrlModifier
import links.UrlInterceptor
import app.logging.LogFormatter
import app.logging.Logger
import app.ui.setDebouncedClickListener
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.IOException

class WebViewDialogFragment : BottomSheetFragment(), ComposeScreen, KoinComponent {

    /**
     * Set in onCreateView; the back callback, chrome client and onStart read it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: WebViewScreenBinding

    private val httpClientProvider: DelegatingOkHttpClient by inject()
    /**
     * Built in onCreate from the injected client, with redirect following turned off.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Set from outside; when true, the file chooser also offers taking a photo with the camera.
     */
    var cameraAllowed: Boolean = false
    /**
     * The WebView's pending file-chooser callback, stored by onShowFileChooser and answered by
     * fileChooserLauncher.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Holds a "file:"-prefixed path to the latest temp photo, so it parses straight into a file
     * Uri when the camera returns no data.
     */
    private var photoPath: String = ""

    override lateinit var component: PreferenceKey

    companion object {
        /**
         * Stores every value under the argument keys that onCreateView reads back; tracking
         * parameters are off unless asked for.
         */
        fun newInstance(
            id: String,
            url: String,
            title: String,
            screenName: String,
            appendTrackingParams: Boolean = false,
        ): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("url", url)
                    putString("title", title)
                    putString("screen_name", screenName)
                    putBoolean("appendTrackingParams", appendTrackingParams)
                }
            }
        }
    }

    /**
     * Starts enabled; page loads and back presses keep isEnabled in line with WebView history, so
     * back only reaches the dialog when nothing is left to go back to.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        // True once a gesture has already called goBack ahead of time, so a later cancel knows it
        // must undo it.
        private var navigating: Boolean = false
        // Read by onPageFinished, which must not touch isEnabled while a gesture is running.
        var started: Boolean = false
            private set

        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            this.started = true
            this.navigating = false
        }

        // Goes back early at 15% progress and undoes it if the drag returns to almost zero. At 0.2
        // it calls goBack and sets navigating; dragging back to 0.0005 calls goForward and clears
        // it. Between 0.001 and 0.15 nothing changes.
        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            if (navigating.not()) {
                if (backEvent.progress >= 0.15) {
                    this.navigating = true
                    binding.webView.goBack()
                }
            } else {
                if (backEvent.progress < 0.001) {
                    this.navigating = false
                    binding.webView.goForward()
                }
            }
        }

        // If the gesture already went back, only isEnabled is refreshed. Otherwise it goes back
        // one page, or disables itself before handing back to the activity, so that dispatch does
        // not return to this callback.
        override fun handleOnBackPressed() {
            this.started = false
            if (navigating) {
                this.isEnabled = binding.webView.canGoBack()
            } else {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    this.isEnabled = binding.webView.canGoBack()
                } else {
                    this.isEnabled = false
                    activity?.onBackPressed()
                }
            }
        }

        // Undoes the tentative goBack so the user stays on the page they started from.
        override fun handleOnBackCancelled() {
            this.started = false
            if (navigating) {
                binding.webView.goForward()
                this.navigating = false
            }
        }
    }

    private val deeplinkRouter: AppConfig by inject()

    /**
     * Returns true when the URL was taken over, so the WebView must not load it.
     */
    private fun handleDeeplinkUrl(url: String?): Boolean {
        val uri = url?.toUri()
        return handleDeeplinkUri(uri)
    }

    private fun handleDeeplinkUri(uri: Uri?): Boolean {
        // With no context attached the link is reported as handled, so nothing loads.
        context ?: return true
        // Only URLs the router accepts are sent to DeeplinkDispatcherActivity as intent data; the
        // rest return false and carry on through normal loading.
        return when (deeplinkRouter.urlHandler().canHandle(uri?.toString())) {
            true -> {
                startActivity(
                    Intent(requireContext(), DeeplinkDispatcherActivity::class.java).setData(uri)
                )
                true
            }

            false -> false
        }
    }

    /**
     * Registered while the fragment is built, as the Activity Result API needs registration before
     * the fragment starts.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            filePathCallback ?: return@registerForActivityResult
            // A cancelled or failed pick answers the WebView with null, so the page's file input
            // gets no file.
            if (result.resultCode != Activity.RESULT_OK) {
                filePathCallback?.onReceiveValue(null)
                return@registerForActivityResult
            }
            // Prefers the Uri the picker returned; a camera capture writes to EXTRA_OUTPUT and
            // returns no data, so the stored photo path is used.
            val uri: Uri = result.data?.dataString?.let { it.toUri() } ?: getPhotoUri()
            filePathCallback?.onReceiveValue(arrayOf(uri))
            // Cleared after one delivery so a later result cannot answer a callback twice.
            filePathCallback = null
        }


    private val permissionChecker: PermissionRequester by inject()

    private val chromeClient = object : WebChromeClient() {
        // While the DisableJavascriptAlerts flag is on, alert, confirm and prompt are cancelled
        // and reported as handled, so no dialog appears and the script sees a cancel. Otherwise
        // WebView's default handling applies.
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            if (featureToggles.isEnabled(FeatureFlag.DisableJavascriptAlerts)) {
                result.cancel()
                return true
            }
            return super.onJsAlert(view, url, message, result)
        }

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
            if (featureToggles.isEnabled(FeatureFlag.DisableJavascriptAlerts)) {
                result.cancel()
                return true
            }
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(
            view: WebView,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: JsPromptResult,
        ): Boolean {
            if (featureToggles.isEnabled(FeatureFlag.DisableJavascriptAlerts)) {
                result.cancel()
                return true
            }
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // The bar stays visible until loading reaches 100.
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
        }

        /**
         * Enables input files.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Kept on the fragment because the answer arrives later in fileChooserLauncher;
            // returning true promises the WebView that the callback will be called.
            this@WebViewDialogFragment.filePathCallback = filePathCallback
            val intentType = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            val chooserIntent = Intent.createChooser(intentType, getString(R.string.select_file))
            // Without permission, the request runs in a coroutine: a denial opens the plain
            // chooser, and any other result adds the camera intent. True is returned at once,
            // since the chooser opens later.
            if (cameraAllowed) {
                // request permission and start camera with file chooser
                if (!permissionChecker.isGranted(PermissionGroup.CAMERA)) {
                    lifecycleScope.launch {
                        when (permissionChecker.requestPermissions(PermissionGroup.CAMERA)) {
                            is PermissionResult.Denied -> fileChooserLauncher.launch(chooserIntent)
                            else -> {
                                createImageCaptureIntent()?.let {
                                    chooserIntent.putExtra(
                                        Intent.EXTRA_INITIAL_INTENTS,
                                        arrayOf(it)
                                    )
                                }
                                fileChooserLauncher.launch(chooserIntent)
                            }
                        }
                    }
                    return true
                }
                // Permission already granted: the camera intent is added now; if the temp file
                // could not be made, only the file chooser is offered.
                createImageCaptureIntent()?.let { cameraIntent ->
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
                }
            }
            fileChooserLauncher.launch(chooserIntent)
            return true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent dialog is a BottomSheetDialog, which is a ComponentDialog, so its back
        // dispatcher can take the callback tied to this fragment's lifecycle.
        val dialog: ComponentDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.onBackPressedDispatcher.addCallback(this, backCallback)

        return dialog
    }

    private val featureToggles: FeatureFlagChecker by inject()
    private val urlHandler: UrlInterceptor by inject()
    private val trackingProcessor: UrlModifier by inject()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        component = dialog(requireArguments().requireString("screen_name"))

        binding = WebViewScreenBinding.inflate(inflater, container, false)
        binding.titleView.text = requireArguments().requireString("title")

        val webView = binding.webView
        webView.settings.run {
            // File URLs may load, and network loads stay allowed.
            allowFileAccess = true
            blockNetworkLoads = false
        }
        webView.webChromeClient = chromeClient
        webView.webViewClient = object : WebViewClientCompat() {
            override fun onPageFinished(view: WebView, url: String?) {
                // A tentative goBack during a gesture also finishes a page load; skipping the
                // update then keeps the callback enabled until the gesture ends.
                if (backCallback.started.not()) {
                    backCallback.isEnabled = view.canGoBack()
                }
            }

            @SuppressLint("WrongConstant")
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceErrorCompat,
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures go further; failed subresources such as images or
                // scripts are ignored.
                if (request.isForMainFrame.not()) {
                    return
                }
                activity?.let {
                    Snackbar.make(
                        binding.root,
                        R.string.error_could_not_fetch_resource,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                // The value is an Int when the feature is supported and otherwise a String, so it
                // is only used inside the log text.
                val errorCode = when {
                    WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE) -> {
                        error.errorCode
                    }

                    else -> "getting error code not is supported by webview"
                }

                val errorMessage = when {
                    WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION) -> {
                        error.description
                    }

                    else -> "getting error description is not supported by webview"
                }

                val url = request.url?.toString().orEmpty()

                Logger.error("Could not load ${LogFormatter.formatUrl(url)} [$errorCode]: $errorMessage")

                // Exceptions from dismissing are discarded so this callback never throws back into
                // WebView.
                try {
                    this@WebViewDialogFragment.dismissAllowingStateLoss()
                } catch (e: Exception) {
                }
            }


            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Order matters: deeplinks win, then the URL interceptor for http(s), then
                // WebView's default loading through super.
                if (handleDeeplinkUrl(url)) {
                    return true
                }

                if (isHttpUrl(url)) {
                    if (urlHandler.handleUrl(url)) {
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                } else try {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    view.context.startActivity(intent)
                } catch (t: Throwable) {
                    Logger.error(t, "Url parse failure.")
                }

                return true
            }
        }

        val appendTrackingParams = requireArguments().getBoolean("appendTrackingParams")
        val url = requireArguments().requireString("url")
        // With tracking, loading waits for appendTrackingParams in a lifecycle-bound coroutine;
        // without it, the URL loads at once.
        if (appendTrackingParams) {
            lifecycleScope.launch {
                val trackedUrl = trackingProcessor.appendTrackingParams(url = url)
                webView.loadUrl(trackedUrl)
            }
        } else {
            webView.loadUrl(url)
        }

        binding.closeButton.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    /**
     * Returns null when the temp file cannot be created, and callers then leave out the camera
     * option.
     */
    private fun createImageCaptureIntent(): Intent? = try {
        val file =
            File.createTempFile("image", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // Overwritten on every call, so getPhotoUri always refers to the most recent capture
        // intent.
        photoPath = "file:${file.absolutePath}"
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra("PhotoPath", photoPath)
            putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }
    } catch (e: IOException) {
        null
    }

    private fun getPhotoUri(): Uri = photoPath.toUri()

    /**
     * Runs after onCreateView, so requireView in makeContainerTransparent finds the inflated view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        makeContainerTransparent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        httpClient = httpClientProvider
            .newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()
    }

    /**
     * A null URL counts as http, so it would go to the interceptor rather than ACTION_VIEW.
     */
    private fun isHttpUrl(url: String?): Boolean =
        url == null || url.startsWith("http://") || url.startsWith("https://")

    override fun onDestroyView() {
        // Removed with the view so later back events cannot reach a WebView through a stale
        // binding.
        backCallback.remove()
        super.onDestroyView()
    }

    private fun makeContainerTransparent() {
        (requireView().parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(0)
            setBackgroundColor(0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Passing false clears only the in-memory cache, keeping cached files on disk, every time
        // the sheet starts.
        binding.webView.clearCache(false)
    }
}
