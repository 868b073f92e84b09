/*
 * Tells main content rows apart from header rows in a list.
 */
package app.search3

enum class ViewType {
    MAIN,
    HEADER
}
