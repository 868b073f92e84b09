/*
 * Helps open PDF links: it checks for an installed viewer app, builds view intents, rewrites PDF
 * URLs to go through a web viewer prefix, and downloads a PDF into the app cache directory. PDF
 * detection and file naming both rely on extractPathSafe, which yields null for URLs that fail to
 * parse or whose path is empty, root or the whole URL. downloadPdf runs on the injected dispatcher
 * and returns any failure inside its Result.
 */
package pdf

import kotlinx.coroutines.withContext
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.util.queryIntentActivitiesCompat
import java.io.File
import java.io.IOException
import java.net.URI
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class PdfUtils(
    private val applicationContext: Context,
    private val okHttpClient: OkHttpClient,
    private val ioDispatcher: CoroutineContext,
) {

    fun isPdfViewerInstalled(): Boolean {
        val activities =
            applicationContext.packageManager.queryIntentActivitiesCompat(
                createPdfIntent(),
                PackageManager.MATCH_DEFAULT_ONLY,
            )
        return activities.isNotEmpty()
    }

    private fun createPdfIntent(): Intent =
        Intent().apply {
            action = Intent.ACTION_VIEW
            type = "application/pdf"
        }

    fun buildViewerUrl(url: String): String = "$VIEWER_URL$url"

    fun createViewIntent(uri: Uri): Intent =
        Intent().apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, "application/pdf")
        }

    @Suppress("TooGenericExceptionCaught")
    suspend fun downloadPdf(url: String): Result<File> =
        runCatching {
            withContext(ioDispatcher) {
                val fileName = extractFileName(url) ?: throw IOException("Failed to extract name from URL")
                val outputFile = File(applicationContext.cacheDir, fileName)

                // A leftover file with the same name is removed first, and if it cannot be removed
                // the download stops.
                if (outputFile.exists() && !outputFile.delete()) {
                    throw IOException("Failed to delete old file")
                }

                val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Failed to download file, network error with code ${response.code}")
                }

                val responseBody = response.body ?: throw IOException("Failed to download file, no body received")
                responseBody.source().use { source ->
                    outputFile.sink().buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }

                // A zero-length file counts as a failure even when the response was successful.
                if (outputFile.length() == 0L) {
                    throw IOException("File is empty")
                }
                outputFile
            }
        }

    fun extractFileName(fileUrl: String): String? =
        extractPathSafe(fileUrl)
            ?.let { extractLastPathSegment(it) }
            ?.takeIf { it.isNotEmpty() && it != fileUrl }

    private fun extractLastPathSegment(fileUrl: String): String {
        val lastSlash = fileUrl.lastIndexOf('/')
        // With no slash, lastIndexOf gives -1, so the whole string is returned.
        return fileUrl.substring(lastSlash + 1, fileUrl.length)
    }

    fun isPdfUrl(url: String): Boolean =
        when {
            // Viewer URLs can end in an encoded .pdf target, so they are excluded first to avoid
            // wrapping them again. After that, only the path is checked, so a query string after
            // .pdf still counts.
            url.startsWith(VIEWER_URL) -> false
            url.endsWith(".pdf") -> true
            else -> extractPathSafe(url)?.endsWith(".pdf") ?: false
        }

    /**
     * The target is percent-encoded so that its own query does not merge into the viewer's url
     * parameter.
     */
    fun toViewerUrl(url: String): String = if (isPdfUrl(url) && !url.contains(VIEWER_URL)) "$VIEWER_URL${Uri.encode(url)}" else url

    fun extractPathSafe(url: String) =
        runCatching {
            // Malformed input throws, and runCatching turns that into null. A path equal to the
            // whole input, such as for a bare file.pdf, means there was no scheme or host.
            URI(url).path
                ?.takeIf { it.isNotBlank() && it != "/" && it != url }
        }.getOrNull()

    companion object {
        private const val VIEWER_URL = "https://drive.google.com/viewerng/viewer?url="
    }
}
