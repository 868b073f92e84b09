/*
 * Contract for a context that starts an application from a declaration, loads module builders with
 * optional eager instance creation, and exposes the Koin instance.
 */
package app.di6

import modules.ModuleBuilder
import session.Koin
import session.SessionHolder

public interface KoinContext {

    public fun startApplication(
        appDeclaration: (SessionHolder) -> Unit,
    ):SessionHolder

    public fun loadModule(
        module: ModuleBuilder,
        createEagerInstances: Boolean = false,
    )

    public fun loadModules(
        modules: List<ModuleBuilder>,
        createEagerInstances: Boolean = false,

    )
    public fun get():Koin
}
