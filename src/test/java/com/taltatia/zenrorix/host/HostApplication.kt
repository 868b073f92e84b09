package com.taltatia.zenrorix.host

import com.taltatia.zenrorix.MainApplication

/**
 * The app's application class as the host starts it: on a device Firebase's init provider has started
 * Firebase before Application.onCreate, but Robolectric creates manifest providers only after it, so
 * the host starts Firebase first (robolectric.properties names this class).
 *
 * Crashlytics, which the app starts, hands an uncaught exception of any thread on to the default
 * handler and ends the process with System.exit when there is none; on a device the runtime has one.
 * The host sets one that reports the exception as the JVM does, so the test run goes on and the
 * test that caused it shows it.
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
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
