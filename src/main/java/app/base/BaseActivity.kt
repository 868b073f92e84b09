/*
 * Base activity that wraps its context through the injected AppLanguageManager, keeps the
 * navigator injected through Koin and applies the status bar style on each start. onCreate runs
 * setUpActivity, then the onPrepare hook, then attaches the navigator with layoutResId, so
 * subclasses must be ready to lay out by the time onPrepare returns. finish lets the navigator's
 * pending jobs complete first and then applies any pop animations carried in the launching intent.
 * The deep link and launch hooks do nothing or return false unless a subclass overrides them.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import app.language.AppLanguageManager
import app.setup.setUpActivity
import app.util.overrideActivityTransitionCompat
import app.util.setStatusBarStyle
import com.taltatia.navigation.DeeplinkNavigator
import com.taltatia.navigation.LaunchParams
import com.taltatia.navigation.Navigator
import com.taltatia.navigation.ParsedURL
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.launch
import de.zenrorix.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base class for Activities that should by default handle deep links, set status bar styles, etc
 */
abstract class BaseActivity : AppCompatActivity(), KoinComponent {

    open fun onLaunch(launchParams: LaunchParams) = false

    fun getNavigatorFacade(): DeeplinkNavigator = navigator

    protected val navHost: Navigator
        get() = navigator.controller

    /**
     * Injected lazily and open so a subclass can supply its own; navHost, hasBackStack, finish and
     * onCreate all read it.
     */
    protected open val navigator: DeeplinkNavigator by inject()

    open fun shouldHandleUrl(parsedURL: ParsedURL) = false
    open fun onDeepLink(parsedURL: ParsedURL, launchParams: LaunchParams?) {}
    /**
     * Holds the unwrapped context and is assigned in attachBaseContext; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var originalContext: Context
    private val contextWrapperFactory: AppLanguageManager by inject()

    /**
     * Because inject is lazy, the AppLanguageManager is first resolved here, so Koin must already
     * be started when the activity attaches.
     */
    override fun attachBaseContext(newBase: Context) {
        originalContext = newBase
        super.attachBaseContext(contextWrapperFactory.wrapContext(newBase))
    }

    override fun finish() {
        // Finishing is deferred into lifecycleScope until the jobs finish; the return keeps
        // super.finish from running twice.
        if (navigator.hasActiveJobs()) {
            lifecycleScope.launch {
                navigator.awaitJobs()
                finishWithExitAnimation()
            }
            return
        }
        finishWithExitAnimation()
    }

    private fun finishWithExitAnimation() {
        // A missing extra reads as 0, and the override happens only when both are nonzero, so
        // popEnter set with popExit 0 keeps the default transition.
        val popEnterAnim = intent.getIntExtra("navController_transition_popEnter", 0)
        val popExitAnim = intent.getIntExtra("navController_transition_popExit", 0)
        super.finish()
        if (popEnterAnim != 0 && popExitAnim != 0) {
            overrideActivityTransitionCompat(popEnterAnim, popExitAnim)
        }
    }

    protected fun setupToolbar(): MaterialToolbar {
        val toolbar = ActivityCompat.requireViewById<MaterialToolbar>(this, R.id.toolbar)
        setSupportActionBar(toolbar)
        return toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActivity(this)

        onPrepare()

        navigator.attachTo(this, layoutResId)
    }

    protected open fun onPrepare() {
    }

    /**
     * Defaults to 0; subclasses that need a layout attached by the navigator override it.
     */
    protected open val layoutResId: Int
        get() = 0

    protected val hasBackStack: Boolean
        get() = navigator.canNavigateBack()

    override fun onStart() {
        super.onStart()
        window?.setStatusBarStyle()
    }
}
