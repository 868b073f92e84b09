/*
 * Exposes every ShelfSection entry, in declaration order, as a lazily built list.
 */
package app.bottomsection

internal class HomeSectionsProvider {
    val sections: List<ShelfSection> by lazy {
        ShelfSection.entries
    }
}
