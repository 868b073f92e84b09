/*
 * Single-method callback that receives an action of type A through dispatch.
 */
package app.mvi

fun interface ActionHandler<A> {
    fun dispatch(action: A)
}
