/*
 * Lists the two content kinds that a search content-type filter can request.
 */
package app.search5

enum class ContentType { OFFER, BROCHURE }
