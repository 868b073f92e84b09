/*
 * Looks up a link by name in the links map, giving null when no entry has that name.
 */
package app.search.dto

internal fun Links.findLink(name: String): Link? {
    return links[name]
}
