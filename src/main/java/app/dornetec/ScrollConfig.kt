/*
 * Holds the carousel's auto-scroll delay and whether auto-scroll is on.
 */
package app.dornetec

class ScrollConfig(
    val scrollDelay: Long,
    val autoScroll: Boolean
)
