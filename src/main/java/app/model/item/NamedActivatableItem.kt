/*
 * Contract for identifiable items that carry an optional name and an active flag.
 */
package app.model.item

import common.Identifiable

interface NamedActivatableItem : Identifiable {
    override val id: String
    val name: String?
    val isActive: Boolean
}
