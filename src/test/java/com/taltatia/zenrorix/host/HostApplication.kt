package com.taltatia.zenrorix.host

import androidx.work.impl.WorkManagerImpl
import com.taltatia.zenrorix.MainApplication
import org.koin.core.context.stopKoin

/**
 * The app's application class as the host starts it: on a device Firebase's init provider has started
 * Firebase before Application.onCreate, but Robolectric creates manifest providers only after it, so
 * the host starts Firebase first (robolectric.properties names this class).
 *
 * Koin's container is process-wide, and a device starts each application in a new process: the host
 * stops the container when Robolectric ends the application (and any left before it starts), and
 * lets WorkManager, which the application initializes itself, be initialized again. The app runs in
 * its default process, named after its package as on a device (WorkManager runs work only there).
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        (this as android.content.Context).applicationInfo.processName = packageName
        AppHost.startFirebase(this)
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }
}
