/*
 * A brochure link with its id, x/y position and target URL.
 */
package app.brochure9

data class BrochureLinkout(val id: BrochureLinkoutId, val x: Float, val y: Float, val url: String)
