/*
 * Defines single-bit modifier constants and a test for combined masks.
 */
package app.image2

public val NO_FLAGS: ImageModifier = ImageModifier(0)
public val FLAG_ONE: ImageModifier = ImageModifier(1)
public val FLAG_TWO: ImageModifier = ImageModifier(1 shl 1)

public infix fun ImageModifier.hasFlag(modifier: ImageModifier): Boolean {
    // True only when all of modifier's bits are set, e.g. flags 3 with FLAG_TWO (2) gives 3 and 2
    // = 2, so true.
    return flags and modifier.flags == modifier.flags
}
