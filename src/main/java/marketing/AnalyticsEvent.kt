package marketing

/**
 * A marketing event as the marketing SDK receives it: its name and its string properties.
 */
data class AnalyticsEvent(
    val name: String,
    val properties: Map<String, String> = emptyMap(),
)
