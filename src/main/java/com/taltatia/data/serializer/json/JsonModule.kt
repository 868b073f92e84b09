/*
 * Registers a shared JsonSerializer and a fresh-per-request JsonSerializerBuilder with Koin when
 * constructed.
 */
package com.taltatia.data.serializer.json

import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

internal class JsonModule :KoinComponent{

    init {
        loadKoinModules(module {
            single { JsonSerializer() }
            factory { JsonSerializerBuilder() }
        })
    }

    /**
     * Resolved lazily on first read, after init has loaded the module.
     */
    val jsonSerializer : JsonSerializer by inject()

}
