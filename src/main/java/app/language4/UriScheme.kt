package app.language4

/** The scheme of the app's own deeplinks, such as "zenrorix" in zenrorix://shelf. */
@JvmInline
value class UriScheme(val value: String) {
    override fun toString(): String = value

    /** True for the app's own deeplinks, such as zenrorix://shelf. */
    fun canHandle(url: String?): Boolean = url?.startsWith("$value:") == true
}
