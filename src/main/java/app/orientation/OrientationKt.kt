/*
 * Maps each Orientation to a fixed lower-case tag; because the when is exhaustive, a new enum
 * value fails to compile until it is mapped here.
 */
package app.orientation

fun Orientation.testTag(): String = when (this) {
  Orientation.Vertical -> "vertical"
  Orientation.Horizontal -> "horizontal"
}
