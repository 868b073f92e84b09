/*
 * Tag kinds; TAG is the only constant declared.
 */
package app.search.dto

internal enum class TagType {
    TAG,
}
