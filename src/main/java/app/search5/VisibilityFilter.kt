/*
 * Lists four visibility modes: all, only products, only brochures, or nothing visible.
 */
package app.search5

enum class VisibilityFilter {
    ALL,
    ONLY_PRODUCTS,
    ONLY_BROCHURES,
    NOT_VISIBLE
}
