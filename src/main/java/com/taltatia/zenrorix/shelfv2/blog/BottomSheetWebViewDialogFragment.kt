/*
 * Shows a web page inside a bottom sheet dialog and sends app-scheme links to
 * DeeplinkDispatcherActivity and other non-http links to outside apps. The WebViewClient sorts
 * each navigation: deeplink, external intent, or a normal load inside the web view. One disclaimer
 * URL is fetched with a client that does not follow redirects, and its Location target is loaded
 * instead. File inputs open a system chooser, optionally with a camera intent. The pending upload
 * callback and the photo path are stored in fields so onActivityResult can answer the page later.
 */
package com.taltatia.zenrorix.shelfv2.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.architecture.BaseBottomSheetDialogFragment
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.security.permissions.Permission
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.security.permissions.PermissionResult
import com.google.android.material.snackbar.Snackbar
import de.zenrorix.android.databinding.FragmentBlogBinding
import fr.taltatia.android.R
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

class BottomSheetWebViewDialogFragment : BaseBottomSheetDialogFragment(), TrackableScreen {

    private lateinit var binding: FragmentBlogBinding

    override lateinit var screenData: TrackableScreenData

    lateinit var originalHttpClient: AuthenticatedOkHttpClient

    lateinit var permissionManager: PermissionManager

    /**
     * Built in onCreate from originalHttpClient, so that field must be injected before onCreate
     * runs.
     */
    private lateinit var redirectHttpClient: OkHttpClient

    /**
     * Holds the page's file callback from onShowFileChooser until onActivityResult answers it.
     */
    private var uploadUrl: ValueCallback<Array<Uri>>? = null
    /**
     * Written by createCameraIntent as "file:" plus an absolute path, and read back through
     * cameraPhotoUri when the result carries no data.
     */
    private var cameraPhotoPath: String = ""

    private val chromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // A value of 100 hides the bar and any lower value such as 99 shows it, so the bar
            // stays up until a load finishes.
            binding.progress.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Stored before any activity starts, so the result can still reach the page after the
            // permission prompt.
            uploadUrl = filePathCallback
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.type = "*/*"
            val chooser = Intent.createChooser(contentSelectionIntent, getString(R.string.choose_action))
            if (allowCameraFileChooser) {
                val permission = Permission.CAMERA
                if (!permissionManager.isPermissionEnabled(permission)) {
                    // the chooser opens either way, the camera is only offered once the permission is granted
                    permissionManager.requestPermission(permission) {
                        if (it is PermissionResult.Denied) {
                            startActivityForResult(chooser, FILECHOOSER_RESULTCODE)
                        } else {
                            createCameraIntent()?.let { cameraIntent ->
                                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
                            }
                            startActivityForResult(chooser, FILECHOOSER_RESULTCODE)
                        }
                    }
                    // Returning true tells the web view that the callback will be answered later,
                    // from the permission callback path.
                    return true
                }
                createCameraIntent()?.let {
                    chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(it))
                }
            }
            startActivityForResult(chooser, FILECHOOSER_RESULTCODE)
            return true
        }
    }

    private val cameraPhotoUri: Uri
        get() = Uri.parse(cameraPhotoPath)

    private val deeplinkScheme: String by lazy {
        getString(R.string.app_url_scheme) + "://"
    }

    companion object {

        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_SCREEN_NAME = "screen_name"

        private const val FILECHOOSER_RESULTCODE = 1
        private const val PHOTO_PATH = "PhotoPath"

        /**
         * onCreateView reads all three arguments as non-null Strings, so the fragment has to be
         * created through this method or with the same keys.
         */
        fun newInstance(url: String, title: String, screenName: String): BottomSheetWebViewDialogFragment {
            return BottomSheetWebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_TITLE, title)
                    putString(KEY_SCREEN_NAME, screenName)
                }
            }
        }
    }

    /**
     * Flag to enable/disable local camera access from web page.
     */
    var allowCameraFileChooser: Boolean = false

    /**
     * Makes an empty image*.jpg temp file in the app's external pictures directory and asks the
     * camera to write to it. If the file cannot be created, the IOException leaves the result
     * null, and callers then offer the chooser without a camera.
     */
    fun createCameraIntent(): Intent? {
        var cameraIntent: Intent? = null
        try {
            val root = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File.createTempFile("image", ".jpg", root)
            cameraPhotoPath = "file:" + file.absolutePath
            cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(PHOTO_PATH, cameraPhotoPath)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        } catch (_: IOException) {
        }
        return cameraIntent
    }

    private fun handleDeeplink(url: String?): Boolean {
        return handleDeeplink(url?.let { Uri.parse(it) })
    }

    private fun handleDeeplink(uri: Uri?): Boolean {
        // With no attached context every URL counts as handled, so the web view neither loads it
        // nor starts anything.
        if (context == null) return true
        if (uri?.toString()?.startsWith(deeplinkScheme, ignoreCase = true) == true) {
            val intent = Intent(requireContext(), DeeplinkDispatcherActivity::class.java)
            intent.data = uri
            startActivity(intent)
            return true
        }
        return false
    }

    fun isHttpCall(url: String?): Boolean {
        return (url == null) || (url.startsWith("http://") || url.startsWith("https://"))
    }

    private fun setBackgroundTransparent() {
        // Clears the tint and colour on the bottom sheet container around this view, so only the
        // layout's own background shows.
        val parent = requireView().parent as View
        parent.backgroundTintMode = PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the view is attached to its dialog container by this point, which
        // requireView().parent needs.
        setBackgroundTransparent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILECHOOSER_RESULTCODE) return
        if (uploadUrl != null && resultCode == Activity.RESULT_OK) {
            // without data the result is the photo taken by the camera
            val result = intent?.dataString?.let { Uri.parse(it) } ?: cameraPhotoUri
            uploadUrl?.onReceiveValue(arrayOf(result))
            uploadUrl = null
        } else if (uploadUrl != null) {
            // A null value tells the page that the choice was cancelled.
            uploadUrl?.onReceiveValue(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set redirect behaviour on the client
        redirectHttpClient = originalHttpClient.newBuilder().apply {
            // Redirects stay unfollowed, so the disclaimer request returns the redirect response
            // itself and its Location header can be read.
            followRedirects(false)
            followSslRedirects(false)
        }.build()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Takes the screen name argument. It has to be set before any tracking reads screenData.
        screenData = dialog(requireArguments().get(KEY_SCREEN_NAME) as String)
        binding = FragmentBlogBinding.inflate(inflater, container, false).apply {
            title.text = requireArguments().get(KEY_TITLE) as String
        }

        val webViewContainer = binding.webView

        val webSettings = webViewContainer.settings
        webSettings.setAppCacheEnabled(true)
        webSettings.setAppCachePath(webViewContainer.context.cacheDir.absolutePath)
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.blockNetworkLoads = false

        webViewContainer.webChromeClient = chromeClient
        webViewContainer.webViewClient = object : WebViewClient() {

            @SuppressLint("WrongConstant")
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Subresource failures such as images are ignored; only a failed page load shows
                // the snackbar and closes the sheet.
                if (!request.isForMainFrame) return
                activity?.let {
                    Snackbar.make(
                        it.findViewById(com.taltatia.common.R.id.container),
                        R.string.error_no_connection,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                // The error code and description getters exist only from API 23, so older versions
                // log just the URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Hipster.e("Could not load ${request.url?.toString()} [${error.errorCode}]: ${error.description}")
                } else {
                    Hipster.e("Could not load ${request.url?.toString()}")
                }
                try {
                    // Failures while dismissing are swallowed, since this callback can fire while
                    // the fragment is going away.
                    dismissAllowingStateLoss()
                } catch (_: Exception) {
                }
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Returning null lets the web view load the request itself, which is what happens
                // once the fragment has lost its activity.
                activity ?: return null
                var responseFromApiCall: WebResourceResponse? = null

                val urlStr = request?.url?.toString()
                if (urlStr != null) {
                    val disclaimerUrl = getString(R.string.opening_hours_disclaimer_url)
                    // The match is exact on the whole URL string, so a different query or a
                    // trailing slash goes the normal way.
                    if (urlStr.contentEquals(disclaimerUrl)) {
                        // the disclaimer url redirects; its target is loaded instead and the request gets an empty answer
                        val builder = Request.Builder().url(urlStr.trim())
                        val location = try {
                            // This blocking call is acceptable because the web view calls
                            // shouldInterceptRequest off the main thread, and use closes the
                            // response after the header is read.
                            redirectHttpClient.newCall(builder.build()).execute().use { it.header("Location") }
                        } catch (e: IOException) {
                            Hipster.e(e, "Could not load $urlStr")
                            return null
                        }
                        // loadUrl has to run on the view's thread, so it is posted, and the 50 ms
                        // delay lets the empty response below finish first.
                        webViewContainer.postDelayed({
                            binding.webView.loadUrl(location)
                        }, 50L)
                        // Answers the intercepted request with an empty 200 body, so the redirect
                        // page itself shows nothing.
                        responseFromApiCall = WebResourceResponse(
                            null,
                            "UTF-8",
                            200,
                            "OK",
                            null,
                            ByteArrayInputStream("".toByteArray(Charset.forName("UTF-8")))
                        )
                    } else {
                        responseFromApiCall = super.shouldInterceptRequest(view, request)
                    }
                }
                return responseFromApiCall
            }

            // Older web views call this String overload and newer ones the request overload. Both
            // apply the same order: deeplink first, then the external intent for non-http schemes,
            // then a normal load.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (handleDeeplink(url)) return true
                if (!isHttpCall(url)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        view.context.startActivity(intent)
                    } catch (e: Throwable) {
                        Hipster.e(e, "Url parse failure.")
                    }
                    // Returns true even when no app could open the link, so the web view never
                    // tries to load a non-http scheme.
                    return true
                }
                // For http or https URLs the base class decides, which lets the web view load the
                // page in place.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                if (handleDeeplink(url)) return true
                if (!isHttpCall(url.toString())) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        view.context.startActivity(intent)
                    } catch (e: Exception) {
                        Hipster.e(e, "Url parse failure.")
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // back key navigates inside the web view history first
        webViewContainer.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && webViewContainer.canGoBack()) {
                // Both the down and up events are consumed, but goBack runs only on up, so one
                // press moves back one page. Without history the listener returns false and the
                // dialog handles back.
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    webViewContainer.goBack()
                }
                true
            } else {
                false
            }
        }
        webViewContainer.loadUrl(requireArguments().get(KEY_URL) as String)

        binding.closeButton.setOnClickListener { hide() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Passing false clears only the in-memory cache and keeps files on disk.
        binding.webView.clearCache(false)
    }
}
