/*
 * Registers a Koin module that binds PlatformLocationProvider to one shared
 * GoogleLocationProvider, and loads it as soon as PlatformModule is constructed.
 */
package com.taltatia.android

import com.taltatia.android.gms.location.GoogleLocationProvider
import com.taltatia.android.location.PlatformLocationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

internal class PlatformModule : KoinComponent {

    val module = module {
        single<PlatformLocationProvider> { GoogleLocationProvider(get(), get()) }
    }

    init {
        loadKoinModules(module)
    }
}
