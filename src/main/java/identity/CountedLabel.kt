/*
 * Declares a read-only pair of an optional text label and its count.
 */
package identity

interface CountedLabel {
    val label: String?
    val count: Int
}
