/*
 * Holds one a_2 built at construction; a() forwards to it, b() returns it.
 */
package Wg

class b_2 private constructor() {
    private val a = Wg.a_2()
    private var b: Boolean = true

    fun a() {
        a.a()
    }

    fun b(): Wg.a_2 {
        return a
    }

    companion object {
        fun a(): b_2 {
            return b_2()
        }
    }
}
