/*
 * Defines two screen orientations, portrait and landscape, as a plain enum.
 */
package app.brochure.model

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
}
