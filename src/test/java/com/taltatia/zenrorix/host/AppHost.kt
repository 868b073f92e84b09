package com.taltatia.zenrorix.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.privacy.DataPrivacyDatabase
import app.privacy.DataProcessor
import com.google.firebase.FirebaseApp
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The host's part of starting the app under Robolectric: it fires the launcher intent that the
 * manifest declares, brings up each activity that the app starts in turn, and describes the screen
 * it ends on.
 */
object AppHost {

    /** The app's package, as the manifest names it. */
    const val PACKAGE = "de.zenrorix.android"

    /**
     * Starts Firebase from the app's resources (google_app_id, google_api_key, project_id), as Firebase's
     * init provider does on a device (the logger leaves breadcrumbs in Crashlytics), once per
     * Robolectric sandbox: a FirebaseApp started by an earlier test stays.
     */
    fun startFirebase(context: Context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            checkNotNull(FirebaseApp.initializeApp(context)) { "the app's resources hold no Firebase values" }
        }
    }

    /** A TLS context with a key and self-signed certificate for 127.0.0.1 (made with the JDK's keytool), for the backend stand-in's `listenTls`, trusting that certificate. */
    fun standInTls(): SSLContext {
        val store = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("tls").toFile(), "stand-in.p12").apply { delete() }
        val password = "stand-in".toCharArray()
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keystore", store.path,
            "-storetype", "PKCS12", "-storepass", "stand-in", "-alias", "backend", "-keyalg", "RSA",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
        ).redirectErrorStream(true).start()
        check(keytool.waitFor() == 0) { keytool.inputStream.reader().readText() }
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, password) } }
        return SSLContext.getInstance("TLS").apply {
            init(
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers,
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
                null,
            )
        }
    }

    /**
     * Starts the backend stand-in on a free port of this machine and points the app's environment
     * URL overrides at it (the "stager" preferences that the app's settings read). Call it before
     * anything touches the application: with `@LazyApplication(LazyLoad.ON)` Robolectric creates
     * the application, and so runs its onCreate, only on first use. Returns the base URL.
     */
    fun startBackend(): String {
        val port = backend.BackendServer.start(0)
        backendPort = port
        val base = "http://127.0.0.1:$port/"
        presetPreferences(
            "stager",
            mapOf("apiUrlOverride" to base, "cdnUrlOverride" to base, "webUrlOverride" to base + "web/"),
        )
        return base
    }

    private var backendPort = 0

    /**
     * Waits until the start's favourites sync (SplashActivity's FavoritesInitializer) has its answer from
     * the backend that [startBackend] started, and a second more for the app to store it: that answer
     * replaces the local favourites with what the backend held when it was asked, so a favourite added
     * before it lands is lost (a slow start on CI lost one).
     */
    fun awaitStartFavoritesSync() {
        val server = backend.BackendServer.running(backendPort)
        waitUntil("the start's favourites sync") { server.favoriteShelvesServed() > 0 }
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    /** The values (retailer ids and the like) of the app's favourites as the app stores them. */
    fun favorites(): Set<String> = runBlocking {
        GlobalContext.get().get<app.destinations.favorites.BrochureRepository>().loadFavorables().map { it.value }.toSet()
    }

    /**
     * Writes string (or int) values into the app's shared preferences file [name] before the application
     * exists, in the data folder that Robolectric will give the app.
     */
    fun presetPreferences(name: String, values: Map<String, Any>) {
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").toFile()
        val file = File(dataDir, "shared_prefs/$name.xml")
        file.parentFile.mkdirs()
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
        file.writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                values.entries.joinToString("") { (key, value) ->
                    if (value is Int) "    <int name=\"${esc(key)}\" value=\"$value\" />\n"
                    else "    <string name=\"${esc(key)}\">${esc(value.toString())}</string>\n"
                } +
                "</map>\n",
        )
    }

    /** Gives the Apptimize SDK stand-in [metadata] (its experiments' JSON) before the application exists. */
    fun presetExperiments(metadata: String) = presetPreferences("apptimize_stand_in", mapOf("metadata" to metadata))

    /** The SDK stand-in keeps its experiments for the JVM: forgets them and sets it up again, so later tests start without them. */
    fun forgetExperiments() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("apptimize_stand_in", 0).edit().clear().commit()
        com.apptimize.Apptimize.setup(app, "local-apptimize-key", null)
    }

    /**
     * Starts the backend stand-in and the app as a user who has done the onboarding and seen the shelf's
     * welcome tour (while that sheet is up, back acts on it), and follows the launcher intent to home.
     */
    fun startHome(): HomeActivity {
        startBackend()
        skipOnboarding()
        return follow(launcherIntent()).last().get() as HomeActivity
    }

    /**
     * Creates the application and marks the onboarding done and the shelf's welcome tour seen; returns the application.
     * The start applies the consent that these settings call for from a coroutine of onCreate: they are changed once
     * that step has read them (it alone stores Adjust's default), not while it reads them, when it would take the
     * defaults of a user who finished the tour without a choice and have Adjust forget the device (the SDK kept
     * sending that forget, and it reached a later test's stand-in).
     */
    fun skipOnboarding(): MainApplication = ApplicationProvider.getApplicationContext<MainApplication>().also {
        val privacy = GlobalContext.get().get<DataPrivacyDatabase>()
        runCatching { waitUntil("the start's consent step", 20_000) { runBlocking { privacy.getPreference(DataProcessor.Adjust) } != null } }
        GlobalContext.get().get<AppSettings>().preferences.apply {
            shouldShowTour = false
            shouldShowWelcomeShelfTourTutorial = false
        }
    }

    /** Opens brochure [brochureId] in the older viewer, as the store finder and notifications open it. */
    fun openOlderViewer(brochureId: Long): com.taltatia.zenrorix.sio.BrochureActivity {
        val intent = QuameBexIntentBuilder().setBrochureId(brochureId).setPageType("Search")
            .setCameFrom(QuameBexIntentBuilder.CameFrom.Search).build(ApplicationProvider.getApplicationContext())
        return Robolectric.buildActivity(com.taltatia.zenrorix.sio.BrochureActivity::class.java, intent).setup().get()
    }

    /**
     * Opens the privacy settings from [home] by the app's "privacy/more" route (the More menu's privacy
     * option, which opens PrivacyAfterOnboardingActivity), waits until they show the stored choice, lets [choose] set it, taps [button] and waits
     * until the screen has closed; then destroys it, as a device does with a finished activity.
     */
    fun choosePrivacy(home: HomeActivity, button: Int, choose: (Activity) -> Unit = {}) {
        check(home.appNavigator.navigateToDeeplink("privacy/more"))
        val next = settle(home)!!
        org.junit.Assert.assertEquals(com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity::class.java.name, next.component!!.className)
        val screen = follow(next, maxSteps = 1).single()
        val privacy = screen.get()
        val choice = androidx.lifecycle.ViewModelProvider(privacy as androidx.activity.ComponentActivity)[consent2.ConsentViewModel::class.java]
        waitUntil("the privacy options with the stored choice") { choice.preferencesState.value.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        choose(privacy)
        privacy.findViewById<View>(button).performClick()
        waitUntil("the privacy settings closed") { privacy.isFinishing }
        screen.pause().stop().destroy()
    }

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest declares no launcher activity")
    }

    /** [link] as a browser fires it: a browsable view of it, addressed to the activity that the manifest resolves it to. */
    fun linkIntent(link: String): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val view = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = context.packageManager.resolveActivity(view, 0)!!.activityInfo
        return view.setClassName(target.packageName, target.name)
    }

    /**
     * Starts [intent] and follows the activities that each one starts; returns them in order. Each
     * activity gets up to [settleMillis] of main-looper time (the splash waits on a timeout) and
     * of real time (data comes from the backend on other threads) to start the next one.
     */
    fun follow(intent: Intent, maxSteps: Int = 10, settleMillis: Long = 5000): List<ActivityController<out Activity>> {
        // A phone's activities start in touch mode (focus is not moved back into a view after a tap).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val started = mutableListOf<ActivityController<out Activity>>()
        var next: Intent? = intent
        while (next != null && started.size < maxSteps) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, next).setup()
            started += controller
            next = settle(controller.get(), settleMillis)
        }
        return started
    }

    /** Runs the main looper in steps of 100 ms until [activity] starts another one or [millis] pass. */
    fun settle(activity: Activity, millis: Long = 5000): Intent? {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next != null) return next
            Thread.sleep(20)
        }
        return null
    }

    /** The intent that [activity] or the application starts within [millis] of main-looper time, as [settle] runs it; fails with the screen that stayed. */
    fun nextStarted(activity: Activity, millis: Long = 5000): Intent =
        settle(activity, millis) ?: throw AssertionError("nothing started from\n" + describe(activity))

    /** Puts the device at [latitude], [longitude]: a fix of its GPS, as its LocationManager reports one. */
    fun setDeviceLocation(latitude: Double, longitude: Double) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val fix = android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(android.location.LocationManager::class.java)).simulateLocation(fix)
    }

    /**
     * Answers the system's location permission dialog that [screen] asked for (through Dexter's activity, which
     * the app's permission request starts): allowed while the app is in use, or denied once (the system may ask
     * again). [screen] is paused while the dialog is up, as on a device.
     */
    fun answerLocationPermission(screen: ActivityController<out Activity>, allow: Boolean) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = nextStarted(screen.get())
        screen.pause()
        val dialog = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        waitUntil("the permission request", stepMillis = 0) { shadowOf(dialog.get()).lastRequestedPermission != null }
        val request = shadowOf(dialog.get()).lastRequestedPermission
        // The system's dialog, which the request starts, is answered here.
        shadowOf(dialog.get()).nextStartedActivity
        val foreground = listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        if (allow) {
            shadowOf(app).grantPermissions(*foreground.toTypedArray())
        } else {
            foreground.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        }
        val results = request.requestedPermissions.map {
            if (allow && it in foreground) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        }
        dialog.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        dialog.pause().stop().destroy()
        screen.resume()
    }

    /** The view tree of [activity]: one line per view, with its id name and text. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("${activity.javaClass.name}\n")
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id != View.NO_ID) {
                runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
            } else ""
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
            out.append("  ".repeat(depth + 1)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }

    /** Draws the window of [activity] into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
