package app.ui.base

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.taltatia.zenrorix.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens' one-off events (navigation, toasts) go through SingleEventLiveData: an event set
 * with the property form reaches the observer once and is not replayed to an observer that comes
 * later, as a recreated screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleEventLiveDataRulesTest {

    private class Screen : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** The app's logger leaves breadcrumbs in Crashlytics, which the app's Firebase start sets up. */
    @Before
    fun startFirebase() {
        AppHost.startFirebase(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun anEventIsDeliveredOnceAndNotReplayed() {
        val events = SingleEventLiveData<String>()
        val first = mutableListOf<String>()
        events.observe(Screen()) { first += it }

        events.value = "open"
        val recreated = mutableListOf<String>()
        events.observe(Screen()) { recreated += it }

        assertEquals(listOf("open"), first)
        assertEquals(emptyList<String>(), recreated)
    }
}
