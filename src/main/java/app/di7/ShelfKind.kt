/*
 * Enumerates shelf kinds; FavoriteShelf is its only constant.
 */
package app.di7

enum class ShelfKind {
    FavoriteShelf,
}
