/*
 * Checks that the debug-info link, fired against an open home, passes through
 * DeeplinkDispatcherActivity to DebugInfoActivity. It then checks that the screen lists the
 * installation id label, the id itself as the IdentityProvider in the Koin container reports it,
 * and the kraken debug label.
 */
package com.taltatia.zenrorix.settings

import android.content.Intent
import android.net.Uri
import com.taltatia.feature.debug.DebugInfoActivity
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.semanticsTexts
import com.taltatia.zenrorix.host.waitUntil
import de.zenrorix.android.R
import identity.IdentityProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Job: debug info. Its link opens the screen, which shows the app's version, ids and settings. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugInfoJobTest {

    @Test
    fun debugInfoShowsTheAppsIdsAndSettings() {
        val home = Screens.home()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenrorix://debuginfo"))
            .setClass(home, DeeplinkDispatcherActivity::class.java)
        // follow returns the activities the link passed through, and only the last one is checked.
        val debug = AppHost.follow(link).last().get()
        assertTrue(debug is DebugInfoActivity)
        val installationId = GlobalContext.get().get<IdentityProvider>().identifier().value
        val expected = listOf(
            home.getString(R.string.brochure_debug_menu_installation_id), installationId,
            home.getString(R.string.brochure_debug_menu_kraken_debug_enabled),
        )
        // The texts are read from Compose semantics and can appear only after the screen's data
        // has loaded, so the check polls. If it times out, the message lambda reports which texts
        // were seen.
        waitUntil({ "$expected in " + semanticsTexts(debug.window.decorView) }) { semanticsTexts(debug.window.decorView).containsAll(expected) }
    }
}
