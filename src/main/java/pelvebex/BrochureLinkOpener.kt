/*
 * Opens a brochure link either as a downloaded PDF or in a custom tab. openDocument records the
 * URL first, then takes the download path only when the URL is a PDF and a PDF viewer is
 * installed. Every other case, and any download or launch failure, runs the same custom-tab
 * action. The custom-tab callback builds WebParams from the viewer URL plus linkoutUrl, so it
 * reads whatever URL the latest openDocument call stored. The download runs in the caller's
 * coroutine scope behind a progress dialog the user cannot dismiss.
 */
package pelvebex

import app.R
import android.app.ProgressDialog
import android.content.Context
import androidx.core.content.FileProvider
import com.taltatia.navigation.NoTransition
import com.taltatia.navigation.Navigator
import links.NavigationEventSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger
import pdf.PdfUtils
import app.navigation.params.WebParams

/**
 * Opens linkout URLs: PDF links are downloaded and handed to an installed PDF viewer,
 * other links are opened in a custom tab, with a callback that navigates to the web screen.
 */
internal class BrochureLinkOpener(
    private val openUrlInCustomTabsUseCase: NavigationEventSource,
    private val pdfUtils: PdfUtils,
    private val navController: Navigator
) {

    /**
     * Set on each openDocument call and read later by the custom-tab callback, so a second call
     * before that callback runs changes the URL it reports.
     */
    private var linkoutUrl: String? = null

    fun openDocument(context: Context, scope: CoroutineScope, url: String) {
        linkoutUrl = url

        // Built once so the non-PDF branch and the download failure path both open the identical
        // viewer URL.
        val inAppBrowserAction = { openInCustomTab(pdfUtils.toViewerUrl(url)) }

        if (pdfUtils.isPdfUrl(url) && pdfUtils.isPdfViewerInstalled()) {
            downloadPdfThenOpen(context, scope, url, inAppBrowserAction)
        } else {
            inAppBrowserAction()
        }
    }

    private fun openInCustomTab(url: String) {
        openUrlInCustomTabsUseCase.openUrl(url, true) {
            navController.navigateWithParams(
                WebParams(WebParams.LinkType.Linkout, url, linkoutUrl),
                WebParams::class.java,
                null,
                null,
                NoTransition
            )
        }
    }

    private fun downloadPdfThenOpen(
        context: Context,
        scope: CoroutineScope,
        url: String,
        onFailure: () -> Unit
    ) {
        // Shown before the coroutine starts. Each exit path dismisses it, and every dismissal
        // checks isShowing first because a failure branch can follow the dismissal made right
        // after the download.
        val spinnerDialog = ProgressDialog(context).apply {
            setCancelable(false)
            setMessage(context.resources.getString(R.string.downloading_pdf_title))
            show()
        }
        scope.launch {
            try {
                val result = pdfUtils.downloadPdf(url)
                if (spinnerDialog.isShowing) spinnerDialog.dismiss()
                result.onSuccess { file ->
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.getString(R.string.file_provider_authority),
                        file
                    )
                    context.startActivity(pdfUtils.createViewIntent(uri))
                }.onFailure {
                    if (spinnerDialog.isShowing) spinnerDialog.dismiss()
                    // downloadPdf's runCatching hands a cancellation back as a failed Result.
                    if (it is CancellationException) throw it
                    Logger.error(it)
                    onFailure()
                }
            } catch (e: Throwable) {
                if (spinnerDialog.isShowing) spinnerDialog.dismiss()
                // Rethrowing keeps a cancelled scope from opening the custom tab. Other errors,
                // including ones thrown by getUriForFile or startActivity, are logged and fall
                // back to the custom tab.
                if (e is CancellationException) throw e
                Logger.error(e)
                onFailure()
            }
        }
    }
}
