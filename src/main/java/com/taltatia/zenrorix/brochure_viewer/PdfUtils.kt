/*
 * Checks whether any installed app can open PDFs, and downloads a PDF URL into the app cache
 * directory. downloadPdfToFile reads the whole response into an okio Buffer before writing it to
 * the file in one call, so the file is written only after the download has finished. The constants
 * are shared with the overlay link handler, which uses the MIME type for its view intent and the
 * prefix for the web viewer fallback.
 */
package com.taltatia.zenrorix.brochure_viewer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.taltatia.common.log.Hipster
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import okio.Buffer

class PdfUtils(private val context: Context) {

    /**
     * No data URI is set on the intent, so matching depends only on the PDF MIME type.
     * MATCH_DEFAULT_ONLY limits the result to activities that can be started implicitly.
     */
    fun canDisplayPdf(): Boolean {
        val packageManager = context.packageManager
        val testIntent = Intent(Intent.ACTION_VIEW)
        testIntent.type = MIME_TYPE_PDF
        val list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }


    /**
     * Downloads into the app cache directory under fileName. Returns null when an existing
     * file of that name cannot be deleted or when the download fails.
     */
    suspend fun downloadPdfToFile(url: String, fileName: String): File? {
        // The body does blocking network and file I/O without switching dispatchers; the overlay
        // handler calls it inside withContext on its IO context.
        var fileOutputStream: FileOutputStream? = null
        var buf: Buffer? = null
        val file = File(context.cacheDir, fileName)

        try {
            // A leftover file with the same name is removed first; if it cannot be deleted, the
            // method returns null.
            if (file.exists() && !file.delete()) {
                return null
            }
            val myUrl = URL(url)
            val connection = myUrl.openConnection()

            val inputStream = connection.getInputStream()
            val bufferedInputStream = BufferedInputStream(inputStream)
            buf = Buffer()
            // use closes the connection's stream once readFrom has drained it to end of stream.
            bufferedInputStream.use { buf.readFrom(it) }
            fileOutputStream = FileOutputStream(file)
            // The whole document is held in memory as one array before it is written.
            val documentData = buf.readByteArray()
            fileOutputStream.write(documentData)
            fileOutputStream.flush()
            fileOutputStream.close()

        } catch (ignore: IOException) {
            Hipster.e(ignore, "Failed to download pdf into file. ")
            // The finally block below closes the stream.
            file.delete()
            return null
        } finally {
            // This also runs after the explicit close on success; closing a FileOutputStream a
            // second time has no effect.
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
                Hipster.e(e, "Could not close output stream")
            }
            try {
                buf?.close()
            } catch (e: Exception) {
                Hipster.e(e, "Could not close buffer")
            }
        }
        return file
    }

    companion object {
        const val MIME_TYPE_PDF = "application/pdf"
        const val GOOGLE_DOCS_PREFIX = "https://drive.google.com/viewerng/viewer?url="
    }
}
