package com.taltatia.zenrorix.host

import android.content.ComponentName
import android.os.Handler
import android.view.Choreographer
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager
import com.taltatia.zenrorix.MainApplication
import org.koin.core.context.stopKoin

/**
 * The app's application class as the host starts it: on a device Firebase's init provider has started
 * Firebase before Application.onCreate, but Robolectric creates manifest providers only after it, so
 * the host starts Firebase first (robolectric.properties names this class).
 *
 * Koin's container is process-wide, and a device starts each application in a new process: the host
 * stops the container when Robolectric ends the application (and any left before it starts), and
 * lets WorkManager, which the application initializes itself, be initialized again. The app runs in
 * its default process, named after its package as on a device (WorkManager runs work only there).
 *
 * Compose's main-thread dispatchers (AndroidUiDispatcher.Main and the main thread's CurrentThread) are
 * process-wide too, but Robolectric clears the main looper's messages and the choreographer's callbacks
 * between tests: a dispatch that an earlier test left queued is gone while the dispatcher still holds it
 * as queued, and never posts again, so Compose screens of later tests never recompose. The host posts
 * it again. AppCompat's list
 * of live activities is process-wide as well: a new process has none, so a theme or language change
 * recreates only this test's activities, not those that earlier tests left. So is the Cognito sync
 * manager's local store (the loyalty cards' dataset): a new process opens it in this test's files,
 * not in an earlier test's database with that test's cards.
 */
class HostApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        resumeComposeDispatchers()
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        CognitoSyncManager::class.java.getDeclaredField("local").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // The app's image loader is memoized process-wide (ImageLoader.instance), with the network and
        // caches of the test that first read it: a new process resolves its own.
        Class.forName("image.loader.ImageLoader\$Companion").getDeclaredField("cachedInstance").apply { isAccessible = true }.set(null, null)
        // initialize() would take up the first application's instance again (its context, cache
        // folder and database): a new process has none.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        (this as android.content.Context).applicationInfo.processName = packageName
        // A device grants the install-time permissions that the manifest asks for (network access)
        // when it installs the app; Robolectric grants none unless told.
        org.robolectric.Shadows.shadowOf(this).grantPermissions(
            android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE,
        )
        AppHost.startFirebase(this)
        startStartupInitializers()
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    /**
     * On a device androidx.startup's InitializationProvider runs the initializers that the manifest names
     * (the process lifecycle that MainApplication's onStart/onStop follow among them) before Application.onCreate;
     * Robolectric creates a manifest provider only when something asks for its authority. The host creates it,
     * with a fresh AppInitializer and process lifecycle, as a new process has (both are process-wide).
     */
    private fun startStartupInitializers() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun set(name: String, value: Any?) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "handler" to null,
            "registry" to LifecycleRegistry(owner)).forEach { (name, value) -> set(name, value) }
        InitializationProvider().attachInfo(this, packageManager.getProviderInfo(ComponentName(this, InitializationProvider::class.java), 0))
    }

    private fun resumeComposeDispatchers() {
        val cls = AndroidUiDispatcher::class.java
        fun field(name: String) = cls.getDeclaredField(name).apply { isAccessible = true }
        // CurrentThread is the one window recomposers run on; Main only where something created it.
        val mainCreated = (field("Main\$delegate").get(null) as Lazy<*>).isInitialized()
        val contexts = listOf(AndroidUiDispatcher.CurrentThread) + if (mainCreated) listOf(AndroidUiDispatcher.Main) else emptyList()
        for (context in contexts) {
            val dispatcher = context[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
            val callback = field("dispatchCallback").get(dispatcher)
            synchronized(field("lock").get(dispatcher)) {
                if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
                    (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
                }
                if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
                    dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
                }
            }
        }
    }
}
