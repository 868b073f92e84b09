/*
 * Adapts DiskLruCache to CacheStore. Each key is hashed into the entry name, and each entry holds
 * two files: metadata at index 0 and data at index 1. Editors and snapshots wrap the underlying
 * ones and convert into each other: an editor yields a snapshot, and a snapshot opens an editor.
 */
package app.diskcache2

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : CacheStore {

    /**
     * valueCount must stay 2 to match METADATA_INDEX and DATA_INDEX below.
     */
    private val cache = DiskLruCache(
        fileSystem,
        directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )

    /**
     * A null from DiskLruCache is passed on unchanged, so callers must handle a missing editor or
     * snapshot.
     */
    override fun edit(key: String): CacheStore.Editor? = cache.openEditor(key.hash())?.let { Editor(it) }
    override fun get(key: String): CacheStore.Snapshot? = cache.openSnapshot(key.hash())?.let { Snapshot(it) }

    /**
     * Both edit and get go through this, so the same key always maps to the same entry name.
     */
    private fun String.hash(): String = ByteString.d.d(this).I().s()

    companion object {
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }

    private class Editor(private val editor: DiskLruCache.Editor) : CacheStore.Editor {
        /**
         * Each read of this property calls newSink again.
         */
        override val data: Path
            get() = editor.newSink(DATA_INDEX)

        override fun newSnapshot(): Snapshot? = editor.newSnapshot()?.let {
            Snapshot(
                it
            )
        }
        override fun abort() = editor.abort()
        override val metadata: Path
            get() = editor.newSink(METADATA_INDEX)
    }

    private class Snapshot(private val snapshot: DiskLruCache.Snapshot) : CacheStore.Snapshot {
        override fun edit(): Editor? = snapshot.edit()?.let {
            Editor(
                it
            )
        }
        override val data: Path
            get() = snapshot.newSource(DATA_INDEX)
        override val metadata: Path
            get() = snapshot.newSource(METADATA_INDEX)

        override fun close() = snapshot.close()

    }

}
