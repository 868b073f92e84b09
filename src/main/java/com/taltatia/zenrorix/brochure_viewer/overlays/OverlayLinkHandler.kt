/*
 * Routes a link from a brochure overlay either to an installed PDF app or to a browser view. For a
 * PDF link, when some app can show PDFs, the file is downloaded on the IO context under a modal
 * progress dialog and handed over through a FileProvider URI. Other links, and PDFs with no
 * capable app, open in a Custom Tab or, when no Custom Tabs package is found, in WebActivity. PDFs
 * on that path are wrapped in the Google Drive viewer URL. withTitle stores state that only the
 * WebActivity path reads, so it must be called before handleLink to take effect.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.CustomTabsHelper
import com.taltatia.zenrorix.brochure_viewer.PdfUtils
import com.taltatia.zenrorix.navigation.CustomTabs
import com.taltatia.zenrorix.navigation.WebActivity
import fr.taltatia.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OverlayLinkHandler(
    private val customTabs: CustomTabs,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val customTabsHelper: CustomTabsHelper,
    private val pdfUtils: PdfUtils
) {

    /**
     * The title persists across handleLink calls until withTitle is called again; null means no
     * extraTitle extra is added.
     */
    private var title: String? = null

    fun withTitle(title: String?): OverlayLinkHandler {
        this.title = title
        return this
    }

    fun handleLink(context: Context, scope: CoroutineScope, url: String, upIntent: Intent) {
        // Both checks must pass to take the native route; otherwise a PDF URL reaches the web path
        // and is rewritten by updateUrlForPdf.
        if (isPdfLink(url) && pdfUtils.canDisplayPdf()) {
            handlePdfWithNativeApp(context, scope, url)
        } else {
            handleLinkWebView(context, updateUrlForPdf(url), upIntent)
        }
    }

    private fun handleLinkWebView(context: Context, url: String, upIntent: Intent) {
        val packageNameToUse = customTabsHelper.getPackageNameToUse(context)
        if (packageNameToUse == null) {
            openUriWithWebActivity(context, url, upIntent)
        } else {
            customTabs.show(url, packageNameToUse)
        }
    }


    private fun handlePdfWithNativeApp(context: Context, scope: CoroutineScope, url: String) {
        // The dialog cannot be cancelled, so the user waits until the download succeeds or fails;
        // it is dismissed on both paths.
        val progressDialog = ProgressDialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setMessage(context.resources.getString(R.string.progress_loading))
        progressDialog.show()

        scope.launch {
            try {
                val file = withContext(coroutineContextProvider.IO) {
                    pdfUtils.downloadPdfToFile(url, getFileName(url))
                }

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }

                val uriForFile = FileProvider.getUriForFile(
                    context,
                    context.getString(R.string.provider_files),
                    file!!
                )
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Read permission lets the receiving app open the content URI that points into
                // this app's cache.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(uriForFile, PdfUtils.MIME_TYPE_PDF)
                context.startActivity(intent)
            } catch (ignore: Throwable) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                Hipster.e(ignore)
            }
        }
    }

    /**
     * This is a plain substring test, so 'X.PDF?v=1' matches, as does any URL with '.pdf' anywhere
     * in it.
     */
    private fun isPdfLink(url: String): Boolean {
        val lowerCasedUrl = url.lowercase()
        return lowerCasedUrl.contains(".pdf")
    }

    private fun openUriWithWebActivity(context: Context, url: String, upIntent: Intent) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("extraType", 3)
        intent.putExtra("extraUrl", url)
        intent.putExtra("extraUpIntent", upIntent)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        title?.let {
            intent.putExtra("extraTitle", it)
        }

        intent.putExtra("isOverlay", true)

        context.startActivity(intent)
    }

    private fun updateUrlForPdf(url: String): String {
        var newUrl = url
        if (isPdfLink(newUrl) && !newUrl.contains(PdfUtils.GOOGLE_DOCS_PREFIX)) {
            newUrl = PdfUtils.GOOGLE_DOCS_PREFIX + Uri.encode(newUrl)
        }
        return newUrl
    }

    companion object {
        internal fun getFileName(fileUrl: String): String {
            return fileUrl.substring(
                fileUrl.lastIndexOf('/') + 1,
                fileUrl.length
            )
        }
    }
}
