/*
 * A drained group of entries whose consumer reports success or failure.
 */
package app.logging.buffer

interface LogBatch<T> {
    fun acknowledge(success: Boolean)
    fun get() : List<T>
}
