/*
 * Gives the two direction values carried by page-enter and page-turn events.
 */
package app.brochure5

enum class PageDirection {
    START, END
}
