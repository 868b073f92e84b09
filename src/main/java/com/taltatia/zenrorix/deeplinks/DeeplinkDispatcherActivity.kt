/*
 * Turns an incoming deep link intent into a launch of the screen it names, then finishes itself.
 * Each intent, whether from onCreate or onNewIntent, is tracked and first offered to the
 * navigation host. If the host does not open it, or the link maps to a dialog, a coroutine
 * resolves it through either DeeplinkIntentHandler or DeeplinkResolver, chosen by the URI
 * authority. A resolved intent is started with clear-top and no-animation flags, while an
 * unresolved one falls back to the splash activity. Intents that carry favorite data also start a
 * background favorite add, which runs only when the injected use case returns true.
 */
package com.taltatia.zenrorix.deeplinks

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.brochure9.SearchTarget
import app.brochure9.SimpleFavorable
import app.deeplink2.DeeplinkResolver
import app.events.IntentOpenedEvent
import app.favorites2.FavoriteAdder
import app.favorites3.AddFavoriteParams
import app.logging.Logger
import app.tracking2.TrackingEventProcessor
import app.tracking12.IsInternalTrackingEnabledUseCase
import app.ui.dialogs.showPublisherNameToast
import app.util.getParcelableExtraCompat
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.navigation.NavigationRouter
import com.taltatia.navigation.NavigationTarget
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.rx.SchedulersProvider
import feedback.FeedbackDisplay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import javax.inject.Inject

/**
 * An activity that acts as dispatcher for deeplinks. It checks and parses the deeplink and
 * then launches the actual deeplinked content. Finally it finishes itself.
 */
class DeeplinkDispatcherActivity : BaseActivity(), KoinComponent {

    /**
     * Koin's inject() delegates resolve lazily on first access, so these are usable independently
     * of the Dagger injection in onCreate.
     */
    private val parser: DeeplinkResolver by inject()
    private val eventBus: TrackingEventProcessor by inject()
    private val favoritesService: FavoriteAdder by inject()
    private val loginState: IsInternalTrackingEnabledUseCase by inject()
    private val feedbackDisplay: FeedbackDisplay by inject()
    private val routes: NavigationRouter by inject()

    // The members that the Dagger graph sets when it injects a DeeplinkDispatcherActivity
    // (AppComponent.inject, through DeeplinkDispatcherActivity_MembersInjector).
    @Inject lateinit var trackingEventNotifier: TrackingEventNotifier
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var deeplinkIntentHandler: DeeplinkIntentHandler
    @Inject lateinit var appConfig: ApplicationConfig

    /**
     * Keeps track of, whether the deeplink has been successfully handled or not.
     */
    private var parsedIntentLaunched: Boolean = false

    override fun onPrepare() {
        navigator.enabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This injection must run before onNewIntent, because resolveDeeplink reads the lateinit
        // deeplinkIntentHandler and would throw if it were still unset.
        AppDependencyInjection.getComponent(this).inject(this)
        // The launching intent goes through the same path as intents delivered later to a running
        // instance, so both are handled identically.
        onNewIntent(intent)
    }

    override fun onDestroy() {
        Logger.debug("onDestroy")
        if (parsedIntentLaunched) {
            parsedIntentLaunched = false
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.debug("onNewIntent " + intent.extras)
        eventBus.track(IntentOpenedEvent(intent))
        val uri = intent.dataString
        Logger.debug("Received deeplink [$uri]")
        resolveDeeplink(intent)
    }

    private fun resolveDeeplink(m: Intent) {
        // A link that shows a dialog has no screen of its own: like the other such links it goes
        // through the splash screen to home, which opens it (this activity finishes at once).
        val link = m.dataString.orEmpty()
        // Only the first matching spec counts; with no match, firstOrNull gives null and
        // showsDialog is false.
        val showsDialog = routes.findSpecsForLink(link).firstOrNull()?.target is NavigationTarget.ToDialogFragment
        // Because of short-circuiting, dialog links never reach the navigation host. A link the
        // host accepts finishes the activity without any resolution.
        if (!showsDialog && navHost.openDeeplink(link)) {
            finish()
            return
        }

        lifecycleScope.launchWhenCreated {
            val parsed = try {
                // The routes that only the older DeeplinkIntentHandler knows go through it.
                if (m.data?.authority in handlerRoutes) {
                    deeplinkIntentHandler.resolveDeeplink(this@DeeplinkDispatcherActivity, m)
                } else {
                    parser.resolveDeeplink(this@DeeplinkDispatcherActivity, m)
                }
            } catch (e: Throwable) {
                Logger.error(e, "Could not parse deeplink $m")
                null
            }
            // yield also checks for cancellation, so if the lifecycle scope was cancelled during
            // resolution, nothing is launched.
            yield()
            Logger.debug("Parsed deeplink ${parsed?.extras}")
            parsed?.let {
                // The original link string travels as an extra on the resolved intent.
                if (showsDialog) it.putExtra(LinkConstants.EXTRA_DIALOG_DEEPLINK, link)
                launchParsedIntent(it)
                parsedIntentLaunched = true
                finish()
            } ?: run {
                launchSplashAndFinish()
            }
        }
    }

    private fun launchSplashAndFinish() {
        val intent = Intent(this, SplashActivity::class.java)
        launchParsedIntent(intent)
        parsedIntentLaunched = true
        finish()
    }

    private fun launchParsedIntent(it: Intent) {
        it.apply {
            // The flags are added to every intent passed in, including the splash fallback.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
        Logger.debug("launchParsedIntent #${it.action ?: "null"}")
        // The favorite work is only launched, not awaited, so the activity starts at once. A
        // missing or unreadable parcelable gives a null receiver, which returns early.
        if (it.hasExtra("favoriteServiceData")) {
            it.getParcelableExtraCompat("favoriteServiceData", AddFavoriteParams::class.java)
                .handleFavoriteServiceData()
            startActivity(it)
        } else startActivity(it)
    }

    /**
     * The three fields are read into locals before the coroutine, so it captures plain values
     * rather than the receiver.
     */
    private fun AddFavoriteParams?.handleFavoriteServiceData() {
        if (this == null) return
        val taskType = this.taskType
        val value = this.value
        val source = this.source

        // GlobalScope keeps the add running after this activity finishes, which happens right
        // after launch.
        GlobalScope.launch {
            if (!loginState()) {
                return@launch
            }

            // The when is an expression covering both task types; each branch differs only in the
            // SearchTarget it builds.
            val result = when (taskType) {
                AddFavoriteParams.FavoriteTaskType.AddRetailerFavorite -> {
                    favoritesService.addFavorite(SimpleFavorable(SearchTarget.PUBLISHER, value), source)
                }

                AddFavoriteParams.FavoriteTaskType.AddProductFavorite -> {
                    val favoritable = SimpleFavorable(SearchTarget.SEARCH, value)
                    favoritesService.addFavorite(favoritable, source)
                }
            }

            // A null from getOrNull, whether from failure or an empty success, suppresses the
            // toast.
            val publisherName = result.getOrNull()
            if (publisherName != null) {
                feedbackDisplay.showPublisherNameToast(value)
            }
        }
    }

    /**
     * Membership is tested against the URI authority in resolveDeeplink.
     */
    private companion object {
        /**
         * The links that DeeplinkIntentHandler, the older version of DeeplinkResolver, routes and
         * that neither the resolver nor the navigator knows.
         */
        val handlerRoutes = setOf(
            LinkConstants.DEEPLINK_BROCHURES,
            LinkConstants.DEEPLINK_ACTION_OPT_IN,
            LinkConstants.DEEPLINK_ACTION_OPT_OUT,
            LinkConstants.DEEPLINK_VIEW_CATEGORY,
            LinkConstants.DEEPLINK_ACTION_POPUP,
            LinkConstants.DEEPLINK_VIEW_LOGIN,
            LinkConstants.DEEPLINK_VIEW_ALL_LOYALTY_CARDS,
            LinkConstants.DEEPLINK_VIEW_LOYALTY_CARD,
            LinkConstants.DEEPLINK_VIEW_LOCALIZED_SEARCH,
        )
    }
}
