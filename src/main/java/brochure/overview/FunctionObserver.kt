/*
 * Wraps a Kotlin lambda as a LiveData Observer, whose equality and hash follow the wrapped
 * function, so two wrappers of one lambda instance compare equal.
 */
package brochure.overview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(val block: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = block

    override fun onChanged(value: T) {
        block.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
