/*
 * A suggested publisher with only its id, display name and type string.
 */
package app.brochure9

data class PublisherSuggestion(val id: PublisherId, val name: String, val type: String)
