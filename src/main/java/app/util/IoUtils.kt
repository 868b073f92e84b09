package app.util

import android.content.Context
import java.io.Closeable
import java.io.File

/**
 * Closes this, dropping an exception from the close itself; a runtime exception still passes.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

/**
 * The app's cache directory, created when it is missing (the system may have cleared it).
 */
fun cacheDirectory(context: Context): File {
    val directory = context.cacheDir
    directory.mkdirs()
    return directory
}
