/*
 * Keeps one instance per factory: the first b call stores a's result, and later calls return it.
 */
package di.instance

import Zg.a_2
import di.instance.c_2

internal class SingleInstanceFactory<T>(
    beanDefinition: a_2<T>,
) : c_2<T>(beanDefinition) {

    private var instance: T? = null

    override fun b(context: InstanceContext): T {
        // Creates the instance at most once, locked on this factory
        mh.c_2.g(this) {
            if (!isCreated(context)) {
                instance = a(context)
            }
        }
        return requireInstance()
    }

    /**
     * Reuses a stored instance rather than building a second one through super.a.
     */
    override fun a(context: InstanceContext): T =
        if (instance == null) {
            super.a(context)
        } else {
            requireInstance()
        }

    /**
     * A null from a leaves instance unset, so this throws and the next call retries creation.
     */
    private fun requireInstance(): T =
        instance ?: throw IllegalStateException("Single instance created couldn't return value".trimIndent())

    internal open fun isCreated(context: InstanceContext): Boolean = instance != null
}
