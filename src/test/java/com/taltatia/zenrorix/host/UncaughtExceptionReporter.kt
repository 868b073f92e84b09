package com.taltatia.zenrorix.host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's run listener (pom.xml): before each test, the test JVM has a default handler for uncaught
 * exceptions that reports them as the JVM does. Crashlytics, which the app and Firebase's init provider
 * start, hands an uncaught exception of any thread on to the default handler it found and ends the
 * process with System.exit when there was none; on a device the runtime always has one.
 */
class UncaughtExceptionReporter : RunListener() {
    override fun testStarted(description: Description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                error.printStackTrace()
            }
        }
    }
}
