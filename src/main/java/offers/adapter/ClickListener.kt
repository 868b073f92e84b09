/*
 * Single-method callback for a tap on a list model, usable as a lambda.
 */
package offers.adapter

fun interface ClickListener<in T> {

    fun onClick(model: T)
}
