package com.taltatia.zenrorix.settings

import android.widget.Button
import com.taltatia.feature.appupdate.hard.AppUpdateHardActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job: app update. When the backend no longer serves the app's version, home gives way to the
 * update screen, which is all that is left of the app and leads to the store.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppUpdateJobTest {

    @Test
    fun aNewerVersionDemandedByTheBackendBlocksTheApp() {
        val screens = Screens.appStart { it.setMinimumAppVersion("999") }
        val update = screens.last().get()
        assertTrue(screens.map { it.get().javaClass.simpleName }.toString(), update is AppUpdateHardActivity)
        assertTrue(screens.first { it.get() is HomeActivity }.get().isFinishing)
        assertTrue(AppHost.describe(update), AppHost.describe(update).contains("\"Time to update\""))

        findView(update.window.decorView) { it is Button && it.text == "Update" }!!.performClick()
        assertEquals("market://details?id=de.zenrorix.android", AppHost.settle(update)?.dataString)
        assertTrue(update.isFinishing)
    }
}
