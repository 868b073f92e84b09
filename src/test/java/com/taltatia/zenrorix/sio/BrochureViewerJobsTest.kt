/*
 * Drives the classic brochure viewer end to end under Robolectric: each test starts the local
 * backend through AppHost and follows the launcher intent, then either opens a brochure with
 * openBrochure or schedules a download directly. The base URL that startBackend returns is kept in
 * base, and port(), trackedBodies() and the download URLs read it, so a test must set it before
 * any of them runs. Pages, fragments, tracking batches and notifications all arrive
 * asynchronously, so every check polls with waitUntil; nextStarted and download wrap that polling
 * for started intents and for notifications. Tracking checks search the request bodies that the
 * backend recorded.
 */
package com.taltatia.zenrorix.sio

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSessionToken
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.sio.details.OfferDetailsFragment
import com.taltatia.zenrorix.sio.details.SharingReceiver
import com.taltatia.zenrorix.sio.downloader.BrochureDownloadWorker
import com.taltatia.zenrorix.sio.model.VideoViewModel
import com.taltatia.zenrorix.sio.overview.OverviewFragment
import com.taltatia.zenrorix.sio.widget.BrochureView
import fr.taltatia.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The jobs of the classic brochure viewer, from the app's start: the launcher brings up the app,
 * then a brochure is opened the way search, categories and links open it (QuameBexIntentBuilder),
 * on the backend stand-in's data (brochure 5001: 4 pages, offers on page 1).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrochureViewerJobsTest {

    /**
     * Base URL of the running backend, set by openBrochure or by the download tests themselves;
     * lateinit, so reading it before a test assigns it throws.
     */
    private lateinit var base: String
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * The port identifies which BackendServer instance to query or stop, so running(port()) and
     * stop(port()) address the server this test started.
     */
    private fun port() = Uri.parse(base).port

    /**
     * Polls the shadow's queue of started activities; nextStartedActivity removes the intent it
     * returns, so each call consumes one start, and the value is captured in started because the
     * lambda itself must return a Boolean.
     */
    private fun nextStarted(activity: android.app.Activity): Intent {
        var started: Intent? = null
        waitUntil("an activity to start") { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        return started!!
    }

    /**
     * Returns the controller rather than the activity so a caller can still drive the lifecycle;
     * after it returns, pageCount is positive, which is what lets callers dereference brochure!!
     * and its pages.
     */
    private fun openBrochure(brochureId: Long): ActivityController<BrochureActivity> {
        base = AppHost.startBackend()
        // The debug menu's Kraken switch: each tracked event goes out on its own, every second.
        File(RuntimeEnvironment.getTempDirectory().createIfNotExists(AppHost.PACKAGE + "-dataDir").toFile(), "shared_prefs/main_prefs.xml")
            .writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <boolean name=\"isKrakenDebugMode\" value=\"true\" />\n</map>\n")
        // The preferences file is written before the launcher intent is followed, so the app finds
        // the preference already on disk when it starts.
        AppHost.follow(AppHost.launcherIntent())
        // Built the way search opens a brochure: page type "Search" and CameFrom.Search, which the
        // tracked events can carry.
        val intent = QuameBexIntentBuilder()
            .setBrochureId(brochureId)
            .setPageType("Search")
            .setCameFrom(QuameBexIntentBuilder.CameFrom.Search)
            .build(context)
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for findViewById straight away.
        val controller = Robolectric.buildActivity(BrochureActivity::class.java, intent).setup()
        val brochureView = controller.get().findViewById<BrochureView>(R.id.sioBrochureView)
        // Zero until the brochure's data has loaded; every test that opens a brochure relies on
        // this wait.
        waitUntil("the brochure pages") { brochureView.pageCount > 0 }
        return controller
    }

    /**
     * Joins the bodies of all batches the backend received with newlines, so one contains()
     * searches every batch; with no batches it yields an empty string and the contains checks
     * fail.
     */
    private fun trackedBodies() = backend.BackendServer.running(port()).trackedBatches().joinToString("\n") { it.body }

    @Test
    fun readBrochure_pagesSwipeZoomOverviewAndTracking() {
        val activity = openBrochure(5001).get()
        val brochureView = activity.findViewById<BrochureView>(R.id.sioBrochureView)
        // Brochure 5001 has 4 pages in the backend's data.
        assertEquals(4, brochureView.pageCount)

        // Scrolled again while the page is not in view: a slow machine may still be laying out the
        // pages that loaded, which starts at the first page.
        waitUntil("page 3 in view") {
            (brochureView.firstVisibleItemPosition == 2).also { if (!it) brochureView.setCurrentPage(2, false) }
        }

        // The zoom is polled rather than asserted right after the call; the exact float comparison
        // works because the same literal 2f is set and compared.
        brochureView.zoomTo(2f)
        waitUntil("the zoom") { brochureView.zoomFactor == 2f }

        // Calls the presenter directly instead of clicking the menu item, which skips the toolbar.
        activity.presenter.onPagesOverviewMenuItemClicked()
        waitUntil("the page overview") { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OverviewFragment }
        val grid = activity.findViewById<RecyclerView>(R.id.brochurePagesOverviewGrid)
        waitUntil("the overview's pages") { grid.adapter?.itemCount == 4 }

        // Passes once any tracked batch body contains the brochure id 5001.
        waitUntil("the brochure open being tracked") { trackedBodies().contains("5001") }
    }

    @Test
    fun offerOverlay_opensDetails_andSavesToShoppingList() {
        val activity = openBrochure(5001).get()
        // The first offer of page index 0, the brochure's first page, which is where the backend
        // places the offers.
        val offer = activity.findViewById<BrochureView>(R.id.sioBrochureView).brochure!!.pages[0].offers.first()

        activity.presenter.onOfferClicked(offer)
        // The fragment is found by its tag before its view is inflated, so the wait is on the
        // view, not on the fragment.
        waitUntil("the offer details") { activity.supportFragmentManager.findFragmentByTag("OfferDetailsFragment")?.view != null }
        // Looked up anew on every call instead of being captured once, so a row bound after this
        // line is still found.
        val saveText = { activity.findViewById<TextView>(R.id.offerDetailsSaveText) }
        waitUntil("the offer's rows") { saveText() != null }
        assertEquals(context.getString(R.string.sio_details_save_to_shopping_list), saveText().text.toString())

        // The label is polled after the click because the save completes asynchronously before the
        // row changes its text.
        activity.findViewById<android.view.View>(R.id.offerDetailsSaveButton).performClick()
        waitUntil("the offer saved in the shopping list") {
            saveText().text.toString() == context.getString(R.string.sio_details_saved_to_shopping_list)
        }
    }

    @Test
    fun lastPage_showsSimilarBrochures_andOpensTheNextOne() {
        val controller = openBrochure(5001)
        val activity = controller.get()

        // Called directly instead of paging past the last page.
        activity.showSimilarBrochures()
        waitUntil("the last page") { activity.findViewById<RecyclerView>(R.id.lastPageRecyclerView) != null }
        val similar = activity.findViewById<RecyclerView>(R.id.lastPageRecyclerView)
        waitUntil("similar brochures from the backend") { (similar.adapter?.itemCount ?: 0) > 0 }

        // A view holder exists only after the RecyclerView has laid out that position; before that
        // the lookup returns null.
        waitUntil("the first similar brochure laid out") { similar.findViewHolderForAdapterPosition(0) != null }
        similar.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.similarBrochureImage).performClick()
        val next = nextStarted(activity)
        // The first similar brochure is the publisher's other one (5002, a dynamic brochure): the dynamic viewer opens it.
        assertEquals(DynamicQuameBexActivity::class.java.name, next.component!!.className)
        // 0L is the default, so a missing id extra fails this check instead of throwing.
        assertEquals(5002L, next.getLongExtra("id", 0L))
    }

    @Test
    fun share_handsTheLinkToTheShareSheet_andDownloadShowsItsNotification() {
        val activity = openBrochure(5001).get()
        val offer = activity.findViewById<BrochureView>(R.id.sioBrochureView).brochure!!.pages[0].offers.first()
        activity.presenter.onOfferClicked(offer)
        waitUntil("the offer details") { activity.findViewById<android.view.View>(R.id.offerDetailsShareButton) != null }

        activity.findViewById<android.view.View>(R.id.offerDetailsShareButton).performClick()
        // Sharing starts a chooser whose EXTRA_INTENT holds the real share intent carrying the
        // offer's text.
        val chooser = nextStarted(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(offer.name))

        // The share sheet reports the chosen app back to SharingReceiver with the offer's request.
        val fragment = activity.supportFragmentManager.findFragmentByTag("OfferDetailsFragment") as OfferDetailsFragment
        // The request in the fragment's arguments is turned back into the extras bundle that
        // SharingReceiver reads.
        val request = fragment.requireArguments().getParcelable<com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest>(OfferDetailsFragment.ARG_REQUEST)!!
        // Calls onReceive directly, as the system would after a pick; EXTRA_CHOSEN_COMPONENT names
        // the picked app, whose package the tracking is expected to contain.
        SharingReceiver().onReceive(
            context,
            Intent().putExtras(com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest.getBundleFromOpenOfferRequest(request))
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.messenger", "Main")),
        )
        waitUntil("the share being tracked") { trackedBodies().contains("com.example.messenger") }

        // Created empty first, so target.length() > 0 afterwards proves the worker wrote bytes
        // into it.
        val target = File(context.cacheDir, "brochure-5001.pdf").apply { createNewFile() }
        // Any URL the backend serves will do; the download stores whatever bytes come back, here a
        // page image.
        val notification = download(base + "images/page/5001/1.png", target, R.string.downloader_status_completed)
        assertEquals(context.getString(R.string.downloader_action_open), notification.actions.single().title.toString())
        assertTrue(target.length() > 0)
    }

    @Test
    fun download_whenTheServerIsGone_offersARetry() {
        base = AppHost.startBackend()
        AppHost.follow(AppHost.launcherIntent())
        // Stopped after the app has started, so only the download's own request finds no server.
        backend.BackendServer.stop(port())

        val notification = download(base + "images/page/5001/1.png", File(context.cacheDir, "brochure-5001.pdf"), R.string.downloader_status_error)
        assertEquals(context.getString(R.string.downloader_action_retry), notification.actions.single().title.toString())
    }

    @Test
    fun download_whenTheServerHasNoSuchFile_offersARetry() {
        base = AppHost.startBackend()
        AppHost.follow(AppHost.launcherIntent())

        // The server answers 404 with an error body: that is no brochure file.
        val notification = download(base + "downloads/5001.pdf", File(context.cacheDir, "brochure-5001.pdf"), R.string.downloader_status_error)
        assertEquals(context.getString(R.string.downloader_action_retry), notification.actions.single().title.toString())
    }

    /** Downloads [url] through the app's download worker into [target]; returns the result notification with [status]. */
    private fun download(url: String, target: File, status: Int): android.app.Notification {
        // As on a device, the app's process is its default process (WorkManager runs work only there);
        // the document the user picked is a stream that the storage provider hands out; the user has
        // allowed the app's notifications (asked for since Android 13).
        context.applicationInfo.processName = context.packageName
        // Without this permission the worker's notification would not be posted and the wait would
        // never pass.
        shadowOf(context as Application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The authority is arbitrary; the only thing that matters is that the content resolver
        // knows this URI.
        val document = Uri.parse("content://com.example.documents/document/" + target.name)
        // The shadow content resolver returns this stream whenever the URI is opened for writing,
        // so the worker's output ends up in target.
        shadowOf(context.contentResolver).registerOutputStream(document, target.outputStream())
        BrochureDownloadWorker.scheduleDownload(context, 5001, "FreshMart", url, document)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Matches on the notification's text extra equal to the expected status string, so a
        // progress notification with other text is passed over.
        val withStatus = { notifications.allNotifications.firstOrNull { it.extras.getCharSequence("android.text")?.toString() == context.getString(status) } }
        waitUntil("the download's notification") { withStatus() != null }
        return withStatus()!!
    }

    @Test
    fun linkout_opensACustomTab_andReleasesTheTabsService() {
        val activity = openBrochure(5001).get()
        // A browser with a Custom Tabs service, as Chrome on a device.
        val browser = "com.example.browser"
        // The same action and package that a Custom Tabs client uses to bind a browser's tabs
        // service.
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser)
        val packageManager = shadowOf(context.packageManager)
        // The activity handles VIEW for http and the service carries the connection filter, so
        // package queries find a browser that offers Custom Tabs.
        packageManager.addActivityIfNotPresent(ComponentName(browser, "$browser.Main"))
        packageManager.addIntentFilterForActivity(ComponentName(browser, "$browser.Main"),
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        packageManager.addServiceIfNotPresent(ComponentName(browser, "$browser.Tabs"))
        packageManager.addIntentFilterForService(ComponentName(browser, "$browser.Tabs"), IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        // Each callback just reports success; the only thing used is its binder from onBind.
        val tabsService = object : CustomTabsService() {
            override fun warmup(flags: Long) = true
            override fun newSession(sessionToken: CustomTabsSessionToken) = true
            override fun mayLaunchUrl(sessionToken: CustomTabsSessionToken, url: Uri?, extras: Bundle?, otherLikelyBundles: List<Bundle>?) = true
            override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
            override fun updateVisuals(sessionToken: CustomTabsSessionToken, bundle: Bundle?) = true
            override fun requestPostMessageChannel(sessionToken: CustomTabsSessionToken, postMessageOrigin: Uri) = true
            override fun postMessage(sessionToken: CustomTabsSessionToken, message: String, extras: Bundle?) = RESULT_SUCCESS
            override fun validateRelationship(sessionToken: CustomTabsSessionToken, relation: Int, origin: Uri, extras: Bundle?) = true
            override fun receiveFile(sessionToken: CustomTabsSessionToken, uri: Uri, purpose: Int, extras: Bundle?) = true
        }
        val app = shadowOf(context as Application)
        // Any bindService with serviceIntent connects to this binder instead of failing.
        app.setComponentNameAndServiceForBindServiceForIntent(serviceIntent, ComponentName(browser, "$browser.Tabs"), tabsService.onBind(serviceIntent))

        val url = "https://example.org/offer"
        activity.openLinkout(url)
        // generateSequence drains every queued start until null, so activities started before the
        // tab are skipped, and drained intents are lost to later checks.
        waitUntil("the custom tab") { generateSequence { app.nextStartedActivity }.any { it.data == Uri.parse(url) && it.`package` == browser } }
        // After the tab opens, no CustomTabsServiceConnection may remain bound, so the viewer must
        // have unbound from the service.
        assertTrue("still bound: ${app.boundServiceConnections}", app.boundServiceConnections.none { it is CustomTabsServiceConnection })
    }

    @Test
    fun videoOverlay_opensVideoActivity_onTheGivenUrl() {
        val activity = openBrochure(5001).get()
        val url = base + "images/page/5001/1.png"

        activity.presenter.onTapVideo(VideoViewModel(1L, "Spot", 0, 0.5f, 0.5f, url))
        val started = nextStarted(activity)
        assertEquals(VideoActivity::class.java.name, started.component!!.className)

        // Built from the started intent itself so that its extras, including the URL, reach the
        // activity.
        val video = Robolectric.buildActivity(VideoActivity::class.java, started).setup().get()
        // The shadow VideoView records the URI that was set, so the check needs no playback.
        assertEquals(url, shadowOf(video.findViewById<VideoView>(R.id.videoView)).videoURIString)
    }
}
