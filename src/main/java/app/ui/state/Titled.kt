/*
 * Declares one read-only title for implementing types to expose.
 */
package app.ui.state

interface Titled {

    val title: String
}
