/*
 * Suspending write operations shared by stores of one record type.
 */
package app.core

interface SuspendStore<T> {
    suspend fun insertForId(data: T): Long
    suspend fun deleteRecord(data: T)
    suspend fun upsert(data: T): Long
    suspend fun updateRecord(data: T)
}
