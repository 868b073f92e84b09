package app.diskcache

import java.io.Closeable
import okio.BufferedSource

/** A snapshot of a cached result. */
sealed class CacheSnapshot : Closeable {
    /**
     * Null when the snapshot was created without metadata.
     */
    abstract val metadata: Metadata?

    /** Access the content as an [BufferedSource]. */
    abstract val source: BufferedSource

    /** Metadata for the cached resource. */
    abstract class Metadata
}
