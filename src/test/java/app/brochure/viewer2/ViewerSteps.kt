package app.brochure.viewer2

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import app.shelf3.ShelfItemBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.quamebex.widget.BrochureView
import de.zenrorix.android.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

// A test's steps in the brochure viewer that the shelf and brochure links open (quamebex.BrochureActivity).

/**
 * Gives the device's network its internet capability, as a device's has: Robolectric reports none,
 * which the image loader (Coil) reads as offline, serving images from its cache only. Call it once
 * the application exists.
 */
fun connectToTheInternet() {
    val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance()
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Taps the shelf's brochure [title] on [home] and brings up the viewer it starts. */
fun openShelfBrochure(home: HomeActivity, title: String): Activity {
    home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.bottom_nav_shelf
    ShadowLooper.idleMainLooper()
    val list = shelfList(home)
    val adapter = shelfAdapter(list)
    fun brochure() = adapter.currentList.firstOrNull { it is ShelfItemBase.ShelfBrochureItemModel && it.title == title }
    waitUntil({ "$title on the shelf: " + adapter.currentList }) { brochure() != null }
    layOut(list)
    list.findViewHolderForAdapterPosition(adapter.currentList.indexOf(brochure()))!!.itemView.performClick()
    return AppHost.follow(AppHost.nextStarted(home), maxSteps = 1).single().get()
}

/** Fires [link] as a browser would and brings up the screen that the app's link dispatcher opens for it. */
fun openLink(link: String): Activity {
    val dispatcher = AppHost.follow(AppHost.linkIntent(link), maxSteps = 1, settleMillis = 0).single().get()
    return AppHost.follow(AppHost.nextStarted(dispatcher), maxSteps = 1).single().get()
}

/** The page of the viewer that shows brochure [brochureId]: its toolbar and its pages. */
class ViewerPage(val toolbar: Toolbar, val pages: BrochureView) {
    val root: ViewGroup get() = toolbar.parent.parent as ViewGroup

    /** Fires the toolbar's menu item [id], as a tap on it does. */
    fun menu(id: Int) {
        toolbar.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }
}

/**
 * Waits until [viewer] shows brochure [brochureId] (the viewer tags its toolbar with it) and, if
 * [revealed], has revealed its pages (they take touches once the entry page has loaded and is in place).
 */
fun awaitViewerPage(viewer: Activity, brochureId: Long, revealed: Boolean = true): ViewerPage {
    fun toolbar() = findView(viewer.window.decorView) { it.tag == "brochure($brochureId)" } as Toolbar?
    waitUntil({ AppHost.describe(viewer) }) { toolbar() != null }
    val page = ViewerPage(toolbar()!!, findView(toolbar()!!.parent.parent as View) { it is BrochureView } as BrochureView)
    if (revealed) waitUntil("the pages of $brochureId revealed") { page.pages.isEnabled }
    return page
}

/** Taps [view] as a finger does (down and up in place), for the page overlays' gesture detectors. */
fun tap(view: View) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
}
