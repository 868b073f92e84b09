package di2

import container.DependencyContainer
import context.ContainerContextProvider
import kotlin.reflect.KClass
import parameters.DependencyParameters
import qualifier.DependencyQualifier

/**
 * Static entry point that resolves from whichever container the current context holds at call
 * time.
 */
object ServiceLocator {
    /**
     * JvmOverloads lets Java callers omit the qualifier and parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> get(
        clazz: Class<*>,
        qualifier: DependencyQualifier? = null, // Optional qualifier (e.g., for named dependencies)
        parameters: (() -> DependencyParameters)? = null // Optional parameters for modules that need them
    ): T {
        val type: KClass<*> = clazz.kotlin

        // Get the container and resolve the dependency
        return getScope().resolve(type, qualifier, parameters)
    }

    @JvmStatic
    fun getScope(): DependencyContainer {
        val container: DependencyContainer = ContainerContextProvider.currentContext().get()
        return container
    }
}
