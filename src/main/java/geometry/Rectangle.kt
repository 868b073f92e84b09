/*
 * Integer screen rectangle whose width, height and area are fixed at construction.
 */
package geometry

 data class Rectangle(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    val width = right - left
    val height = bottom - top
    val area = width * height

    companion object {
        val EMPTY = Rectangle(0, 0, 0, 0)
    }
}
