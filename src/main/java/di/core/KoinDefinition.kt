package di.core

import di.instance.InstanceFactory
import di.module.ModuleBuilder

/**
 * Pairs a module with the instance factory registered in it.
 */
data class KoinDefinition<R : Any>(
    val module: ModuleBuilder,
    val factory: InstanceFactory<R>,
)
