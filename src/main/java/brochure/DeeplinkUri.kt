package brochure

/**
 * The full link of a deeplink, scheme included, as it was opened.
 */
@JvmInline
value class DeeplinkUri(val value: String)
