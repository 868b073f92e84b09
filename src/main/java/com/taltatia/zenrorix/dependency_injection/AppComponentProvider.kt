package com.taltatia.zenrorix.dependency_injection

/**
 * Provides access to the [AppComponent].
 */
interface AppComponentProvider {

    /**
     * Implementations hand out the AppComponent that callers inject from.
     */
    val appComponent: AppComponent
}
