/*
 * Sealed entry type for brochure lists; each entry has an id and a sortOrder rank.
 */
package app.brochure.offer

import common.Identifiable

sealed interface BrochureOffer : Identifiable {
    val sortOrder: Int
}
