package com.taltatia.zenrorix.host

import com.taltatia.zenrorix.MainApplication

/**
 * The app's application class as the host starts it: on a device Firebase's init provider has started
 * Firebase before Application.onCreate, but Robolectric creates manifest providers only after it, so
 * the host starts Firebase first (robolectric.properties names this class).
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
        AppHost.startFirebase(this)
        super.onCreate()
    }
}
