/*
 * Holds an optional close callback that receives the instance of type T.
 */
package di.core

data class Callbacks<T : Any>(
    val onClose: ((T) -> Unit)? = null,
)
