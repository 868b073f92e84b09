package com.taltatia.zenrorix.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import backend.BackendServer
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.viewmodel.MoreFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Steps the settings, help, push and link tests share. */
object Screens {

    /**
     * Starts the backend (set up by [backend]) and the app from its launcher intent, onboarding
     * done; returns the activities it went through.
     */
    fun appStart(backend: (BackendServer) -> Unit = {}): List<ActivityController<out Activity>> {
        backend(BackendServer.running(Uri.parse(AppHost.startBackend()).port))
        ApplicationProvider.getApplicationContext<MainApplication>()
        GlobalContext.get().get<AppSettings>().preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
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
        return AppHost.settle(home) ?: error("$title started nothing")
    }

    fun View.find(test: (View) -> Boolean): View? {
        if (test(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
        return null
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(view: View): List<SemanticsNode> {
        val root = view.find { it is ViewRootForTest } as ViewRootForTest
        // Robolectric draws no frames: lay out what Compose changed, as a frame would.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    fun texts(view: View): List<String> =
        nodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the clickable Compose node under [view] that shows [text]. */
    fun click(view: View, text: String) {
        fun node() = nodes(view).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The screen's items come from its view model, on other threads too: wait for them.
        until { node() != null }
        (node() ?: error("no \"$text\" in ${texts(view)}")).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Gives the app main-looper and real time until [done] holds (about [seconds] at most). */
    fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return done()
    }
}
