/*
 * Holds links keyed by name, alongside a separate list of curie links.
 */
package app.search.dto

data class Links(
    val links: Map<String, Link>,
    val curies: List<Link>,
)
