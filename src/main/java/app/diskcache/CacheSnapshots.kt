package app.diskcache

import android.content.Context
import app.util.cacheDirectory
import java.io.Closeable
import okio.BufferedSource
import okio.FileSystem
import okio.Path

/**
 * Runs only when the factory lambda is invoked, not when the snapshot is created.
 */
private fun createCacheDirectory(context: Context) = cacheDirectory(context)

/**
 * Gives the same result as createCacheDirectory, since both call cacheDirectory(context).
 */
private fun createCacheDirectoryFactory(context: Context) = cacheDirectory(context)

/**
 * @param source The source of the data.
 * @return A [DeferredFileSnapshot] backed by [source].
 */
fun fromSource(
  source: BufferedSource,
  context: Context,
): CacheSnapshot =
  DeferredFileSnapshot(
    source = source,
    cacheDirectoryFactory = { createCacheDirectory(context) },
    metadata = null,
  )

/**
 * Like fromSource, but the snapshot carries the given non-null metadata.
 */
fun fromSourceWithMetadata(
  source: BufferedSource,
  context: Context,
  metadata: CacheSnapshot.Metadata,
): CacheSnapshot =
  DeferredFileSnapshot(
    source = source,
    cacheDirectoryFactory = { createCacheDirectoryFactory(context) },
    metadata = metadata,
  )

/**
 * @param closeable An optional resource owner that should be closed when this object is closed.
 * @return A [FileSnapshot] that wraps a [file] in [fileSystem].
 */
fun fromFile(
  file: Path,
  fileSystem: FileSystem = FileSystem.SYSTEM,
  diskCacheKey: String? = null,
  closeable: Closeable? = null,
): CacheSnapshot =
  FileSnapshot(
    file = file,
    fileSystem = fileSystem,
    key = diskCacheKey,
    closeable = closeable,
    metadata = null,
  )
