/*
 * One numbered brochure page with its image and the links on it.
 */
package app.brochure9

data class BrochurePage(val page: Int, val image: AdImage, val linkouts: List<BrochureLinkout>)
