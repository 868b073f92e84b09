package di.core

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/**
 * Pairs a module with the instance factory registered in it.
 */
data class KoinDefinition<R : Any>(
    val module: Module,
    val factory: InstanceFactory<R>,
)
