/*
 * Top-level shortcuts that forward each call to the context returned by
 * KoinDefaults.koinContext(); module loading here keeps the interface default of
 * createEagerInstances false.
 */
package app.di6

import modules.ModuleBuilder
import platform.KoinDefaults
import session.SessionHolder

public fun loadModule(
    module: ModuleBuilder,
) {
    KoinDefaults.koinContext().loadModule(module)
}
public fun loadModules(
    modules: List<ModuleBuilder>,
) {
    KoinDefaults.koinContext().loadModules(modules)
}
public fun startApplication(
    appDeclaration: (SessionHolder) -> Unit,
): SessionHolder{
    return KoinDefaults.koinContext().startApplication(appDeclaration)
}
