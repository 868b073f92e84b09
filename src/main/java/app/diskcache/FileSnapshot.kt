/*
 * Exposes a file in the given FileSystem as a cache snapshot. It opens one buffered source on
 * first access and returns that same source on later calls. Closing releases the source and the
 * optional owner closeable. Both paths are synchronized, and access after close throws
 * IllegalStateException.
 */
package app.diskcache

import app.util.closeQuietly
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/** A [CacheSnapshot] that wraps a file in a [FileSystem]. */
class FileSnapshot(
  private val file: Path,
  val fileSystem: FileSystem,
  val key: String?,
  private val closeable: Closeable?,
  override val metadata: CacheSnapshot.Metadata?,
) : CacheSnapshot() {
  private var closed = false
  private var cachedSource: BufferedSource? = null
  override val source: BufferedSource
    @Synchronized
    get() {
      checkNotClosed()
      val cached = cachedSource
      if (cached != null) {
        return cached
      }
      return fileSystem.source(file).buffer().also { cachedSource = it }
    }

  @Synchronized
  override fun close() {
    closed = true
    cachedSource?.closeQuietly()
    closeable?.closeQuietly()
  }

  private fun checkNotClosed() {
    check(!closed) { "closed" }
  }
}
