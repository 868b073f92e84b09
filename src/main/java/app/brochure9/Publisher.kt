/*
 * A publisher's id, rectangle and square logos, name and type string.
 */
package app.brochure9

data class Publisher(val id: PublisherId, val rectangleLogo: AdImage, val squareLogo: AdImage, val name: String, val type: String) {
    companion object
}
