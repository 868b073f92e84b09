package resources

/**
 * Strings, colours and numbers of the app's resources for code that holds no Context. The lookups
 * suspend, so an implementation can read the resources off the main thread.
 */
interface ResourceProvider {
    suspend fun getString(resId: Int): String

    suspend fun getString(resId: Int, vararg formatArgs: Any): String

    suspend fun getColor(resId: Int): Int

    suspend fun getInteger(resId: Int): Int
}
