/*
 * Defers resolving the IdentityProvider from Koin until the instance is called, taking the scope
 * from the component it was built with. The lookup uses the stored qualifier and parameters.
 */
package com.taltatia.zenrorix.navigation.homev2

import identity.IdentityProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IdentityProviderResolver(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IdentityProvider {
    override fun invoke(): IdentityProvider {
        // Components with their own scope resolve from it, others from the root scope
        val scope = when (koinComponent) {
            is KoinScopeComponent -> (koinComponent as KoinScopeComponent).scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        // The scope is picked again on every call rather than captured once. The qualifier and
        // parameters stay the same for the life of this object.
        return scope.get(IdentityProvider::class, qualifier, parameters)
    }
}
