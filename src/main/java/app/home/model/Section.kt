/*
 * Declares the three sections a screen model can point to, each a single shared object.
 */
package app.home.model

sealed class Section {
    object HomeSection :Section()
    object OffersSection : Section()
    object ProfileSection : Section()
}
