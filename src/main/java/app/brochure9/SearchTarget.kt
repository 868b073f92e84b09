/*
 * Three kinds of target a search can point at; SearchTargetKt maps them to and from lowercase
 * strings.
 */
package app.brochure9

enum class SearchTarget {
    PUBLISHER,
    SEARCH,
    SECTOR,
}
