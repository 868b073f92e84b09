package com.taltatia.zenrorix.host

import androidx.work.impl.WorkManagerImpl
import com.taltatia.zenrorix.MainApplication
import org.koin.core.context.stopKoin

/**
 * The app's application class as the host starts it: on a device Firebase's init provider has started
 * Firebase before Application.onCreate, but Robolectric creates manifest providers only after it, so
 * the host starts Firebase first (robolectric.properties names this class).
 *
 * Crashlytics, which the app starts, hands an uncaught exception of any thread on to the default
 * handler and ends the process with System.exit when there is none; on a device the runtime has one.
 * The host sets one that reports the exception as the JVM does, so the test run goes on and the
 * test that caused it shows it. Koin's container is process-wide, and a device starts each
 * application in a new process: the host stops the previous test's container and lets WorkManager,
 * which the application initializes itself, be initialized again.
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                error.printStackTrace()
            }
        }
        AppHost.startFirebase(this)
        super.onCreate()
    }
}
