/*
 * Three view modes, whose declaration order gives ordinals PREVIEW 0, NORMAL 1, ZOOM 2.
 */
package app.brochure.model

enum class ViewMode {
    PREVIEW,
    NORMAL,
    ZOOM
}
