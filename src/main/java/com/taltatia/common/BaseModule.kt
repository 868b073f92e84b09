/*
 * Registers Koin bindings for device utilities, a single time provider and a permission manager
 * when constructed, then exposes them as lazily injected properties that resolve only after the
 * init block has loaded the module.
 */
package com.taltatia.common

import android.content.Context
import com.taltatia.common.time.TimeProvider
import com.taltatia.common.util.DeviceUtils
import com.taltatia.common.util.DeviceUtilsImpl
import com.taltatia.security.permissions.PermissionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class BaseModule: KoinComponent {
    val deviceUtils by inject<DeviceUtils>()
    val timeProvider by inject<TimeProvider>()
    val permissionManager by inject<PermissionManager>()
    init {
        loadKoinModules(module {
            single<DeviceUtils> { DeviceUtilsImpl(get()) }
            single { TimeProvider() }
            // Factory scope builds a new PermissionManager on every resolution, and it needs a
            // Context already registered with Koin.
            factory { PermissionManager(get<Context>()) }
        })

    }
}
