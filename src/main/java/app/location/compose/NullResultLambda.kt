/*
 * One shared function object that ignores its argument and always returns null.
 */
package app.location.compose

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
