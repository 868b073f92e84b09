/*
 * Gives lazy, on-demand access to a HomeSectionsProvider from Koin. Which scope is used depends on
 * whether the wrapped component is a scope component. The qualifier and parameters are passed
 * through unchanged.
 */
package com.taltatia.zenrorix.navigation.homev2

import app.bottomsection.HomeSectionsProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeSectionsProviderResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomeSectionsProvider {
    override fun invoke(): HomeSectionsProvider {
        // Components with their own scope resolve from it, others from the root scope
        val scope = when (koinComponent) {
            is KoinScopeComponent -> (koinComponent as KoinScopeComponent).scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        // Each invocation runs a new lookup in the chosen scope. Whether it returns a shared or a
        // new instance depends on how HomeSectionsProvider is registered.
        return scope.get(HomeSectionsProvider::class, qualifier, parameters)
    }
}
