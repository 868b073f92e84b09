package app.config

object SystemPropertyReader {
    fun readIntProperty(name: String, defaultValue: Int): Int {
        // accessing the system property may throw a security exception in some environments
        val property = try {
            System.getProperty("io.ktor.utils.io.$name")
        } catch (ignored: SecurityException) {
            null
        }
        // Unset, non-numeric or Int-overflowing values all fall back to defaultValue.
        return property?.toIntOrNull() ?: defaultValue
    }
}
