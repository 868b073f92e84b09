/*
 * Callback receiving a list model together with its new checked state.
 */
package offers.adapter

interface CheckedListener<in T> {

    fun onChecked(model: T, isChecked: Boolean)
}
