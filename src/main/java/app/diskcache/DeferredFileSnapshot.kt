/*
 * Wraps an already open buffered source as a cache snapshot and hands out that same source until
 * the snapshot is closed. Closing releases the source and deletes the file path if one is set.
 * Access and close are synchronized, and any access after close throws IllegalStateException.
 */
package app.diskcache

import app.util.closeQuietly
import java.io.File
import java.io.IOException
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

/**
 * A [CacheSnapshot] that's backed by a [BufferedSource].
 */
class DeferredFileSnapshot(
  source: BufferedSource,
  private var cacheDirectoryFactory: () -> File,
  override val metadata: CacheSnapshot.Metadata?,
) : CacheSnapshot() {
  private var closed = false
  private var file: Path? = null
  val fileSystem: FileSystem get() = FileSystem.SYSTEM
  private var cachedSource: BufferedSource? = source
  override val source: BufferedSource
    @Synchronized
    get() {
      checkNotClosed()
      val cached = cachedSource
      if (cached != null) {
        return cached
      }
      return fileSystem.source(file!!).buffer().also { cachedSource = it }
    }

  @Synchronized
  @Throws(IOException::class)
  override fun close() {
    // The flag is set before cleanup, so later source access fails the check even if deleting the
    // file throws.
    closed = true
    cachedSource?.closeQuietly()
    file?.let {
      fileSystem.delete(it)
    }
  }

  private fun checkNotClosed() {
    check(!closed) { "closed" }
  }
}
