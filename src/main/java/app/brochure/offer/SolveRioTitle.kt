/*
 * Single title entry; its sortOrder of 0 ranks it before small offers.
 */
package app.brochure.offer

internal data object SolveRioTitle : BrochureOffer {
    override val sortOrder = 0
    override val id = "-1"
}
