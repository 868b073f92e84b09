/*
 * Pairs a publisher name with an associated value string.
 */
package app.search5

data class PublisherName(val name: String, val value: String)
