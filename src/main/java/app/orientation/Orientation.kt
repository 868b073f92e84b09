/*
 * Enum with exactly two values, Vertical and Horizontal; OrientationKt maps each one to a test
 * tag.
 */
package app.orientation

enum class Orientation {
  Vertical,
  Horizontal
}
