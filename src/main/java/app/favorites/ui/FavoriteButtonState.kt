/*
 * Immutable UI state holding one flag; as a data class, two states with the same flag compare
 * equal.
 */
package app.favorites.ui

internal data class FavoriteButtonState(
  val isFavorite: Boolean,
)
