package app.contract

/**
 * Supplies an optional flag value and an optional token.
 */
interface ValueProvider {
    /**
     * A null from either method means no value is available, which is distinct from false.
     */
    fun isEnabled(): Boolean?

    fun getToken(): String?
}
