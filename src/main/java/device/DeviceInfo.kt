package device

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * The platform the app runs on: API level and release name of Android. Constructing it registers
 * it with Koin, so the start-up code can compare the running version with the one stored at
 * install time.
 */
class DeviceInfo(val sdkVersion: Int, val osVersion: String) {
    init {
        loadKoinModules(
            module {
                single { this@DeviceInfo }
            }
        )
    }
}
