package com.taltatia.zenrorix.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import org.robolectric.android.controller.ActivityController
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.click
import com.taltatia.zenrorix.host.ownTexts
import com.taltatia.zenrorix.host.semanticsNodes
import com.taltatia.zenrorix.host.semanticsTexts
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.robolectric.shadows.ShadowLooper

/** Steps the settings, help, push and link tests share. */
object Screens {

    /**
     * Starts the backend (set up by [backend]) and the app from its launcher intent, onboarding
     * done; returns the activities it went through.
     */
    fun appStart(backend: (BackendServer) -> Unit = {}): List<ActivityController<out Activity>> {
        backend(BackendServer.running(Uri.parse(AppHost.startBackend()).port))
        AppHost.skipOnboarding()
        return AppHost.follow(AppHost.launcherIntent())
    }

    /** The app started as in [appStart]: home. */
    fun home(): HomeActivity = appStart().last().get() as HomeActivity

    /** Opens home's More tab and taps its option titled [title]; returns the intent it starts. */
    fun moreOption(home: HomeActivity, title: String): Intent {
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_more
        ShadowLooper.idleMainLooper()
        val more = home.supportFragmentManager.fragments.first { it is MoreFragment }
        click(more.requireView(), title)
        return AppHost.nextStarted(home)
    }

    /** Taps the clickable Compose node under [view] that shows [text]. */
    fun click(view: View, text: String) {
        fun node() = semanticsNodes(view, merged = true).firstOrNull { text in ownTexts(it) && SemanticsActions.OnClick in it.config }
        // The screen's items come from its view model, on other threads too: wait for them.
        waitUntil({ "\"$text\" in " + semanticsTexts(view) }) { node() != null }
        click(node()!!)
    }
}
