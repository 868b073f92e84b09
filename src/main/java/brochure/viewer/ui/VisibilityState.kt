/*
 * Three visibility states that the combine function in this package merges.
 */
package brochure.viewer.ui

enum class VisibilityState {
    INITIALIZING,
    SHOWN,
    HIDDEN
}
