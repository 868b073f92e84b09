/*
 * Builds the side navigation menu from a string array resource and sends it to the view. The list
 * is shaped by the login state, the settings entry, the interest picker feature flag and whether
 * interests have been seen. The menu is rebuilt after sign-in, after sign-out, after opening
 * interests, and once when asynchronously loaded experiments arrive. setView must run before init
 * or any other call. Sign-in and sign-out share one disposable, so a new request cancels the
 * previous one, and destroy cancels it and stops a pending rebuild.
 */
package com.taltatia.zenrorix.navigation.extras

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.taltatia.ab_test.AbTestManager
import com.taltatia.ab_test.FeatureFlag
import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.utils.RxUtils
import com.taltatia.zenrorix.login.Login
import com.taltatia.zenrorix.navigation_drawer.SideNavigationEntry
import com.taltatia.zenrorix.navigation_drawer.SideNavigationListGenerator
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.LoginAccountType
import com.taltatia.zenrorix.tracking.LoginEntryPoint
import com.taltatia.zenrorix.tracking.events.UserLogin
import com.taltatia.zenrorix.tracking.events.UserLogout
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import io.reactivex.disposables.Disposable

class HomeExtraMenuPresenterImpl(val loginInteractor: Login.Interactor,
                                 val abTestManager: AbTestManager,
                                 val appSettings: AppSettings,
                                 val trackingEventNotifier: TrackingEventNotifier,
                                 val schedulersProvider: SchedulersProvider,
                                 context: Context) : HomeExtraMenuContract.Presenter {
    /**
     * Lateinit, so calling init, onEntryClicked or logout before setView throws.
     */
    private lateinit var view: HomeExtraMenuContract.View
    private val resources: Resources = context.getResources()
    /**
     * Shared by loginUser and logout; each new request disposes the previous one, so only the
     * latest sign-in or sign-out reaches the view.
     */
    private var loginDisposable: Disposable? = null
    /**
     * Allows at most one pending experiments-loaded listener; it is cleared when that listener
     * runs, so a later rebuild can register again if experiments still are not loaded.
     */
    private var experimentsListenerRegistered = false
    /**
     * Set by destroy and cleared by init; the deferred rebuild checks it so a listener firing
     * after destroy does not touch the view.
     */
    private var destroyed = false

    override fun init() {
        destroyed = false
        generateExtraMenu()
    }

    /**
     * Notify the view that the menu should update its data.
     */
    internal fun generateExtraMenu() {
        // Example: when logged in, LOG_IN is the entry passed to the first filter; when logged
        // out, LOG_OUT is.
        val loggedInState: SideNavigationEntry =
            if (loginInteractor.isLoggedIn) SideNavigationEntry.LOG_IN else SideNavigationEntry.LOG_OUT

        // The interests icon stays highlighted until showInterestsView records that the user
        // opened it.
        val interestsHighlighted = !appSettings.preferences.hasSeenInterests

        val menuEntries = resources.getStringArray(R.array.sidenavigation_entries)
        val viewModels = SideNavigationListGenerator
            .create(menuEntries)
            .filter(loggedInState, true)
            .filter(SideNavigationEntry.SETTINGS, true)
            .filter(SideNavigationEntry.INTERESTS, !abTestManager.isFeatureFlagEnabled(FeatureFlag.InterestPicker))
            .highlightIcon(SideNavigationEntry.INTERESTS, interestsHighlighted)
            .get()

        view.displayMenu(viewModels)

        // Experiments are updated asynchronously. But the rendering of the extra menu needs the experiments' values.
        // So we should generate the menu when the experiments are loaded.
        Hipster.d("apptimizetest - Sidenav - experiments loaded? %b", abTestManager.getAreExperimentsLoaded())
        // If experiments are not loaded, the menu just displayed used whatever flag values were
        // available, so a single rebuild is scheduled for when they load.
        if (!abTestManager.getAreExperimentsLoaded() && !experimentsListenerRegistered) {
            experimentsListenerRegistered = true
            abTestManager.addExperimentsLoadedListener{
                // The listener may be invoked off the main thread; posting to the main looper
                // keeps the flag reset and the view update on the UI thread.
                Handler(Looper.getMainLooper()).post {
                    experimentsListenerRegistered = false
                    if (!destroyed) generateExtraMenu()
                }
            }
        }
    }

    private fun loginUser() {
        val message = resources.getString(R.string.login_in_progress)
        view.showProgressDialog(message)
        RxUtils.unsubscribeIfNotNull(loginDisposable)

        loginDisposable = loginInteractor
                .googleSignIn()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe({
                    trackingEventNotifier.notifyEvent(UserLogin.success(LoginAccountType.GOOGLE, LoginEntryPoint.MENU))
                    // Rebuilding makes the menu reflect the new login state.
                    generateExtraMenu()
                }, { throwable ->
                    trackingEventNotifier.notifyEvent(UserLogin.failure(LoginAccountType.GOOGLE, LoginEntryPoint.MENU, throwable))
                    val errorMessage = resources.getString(R.string.login_generic_error)
                    view.showLoginOrLogoutError(errorMessage)
                })
    }

    override fun logout() {
        val message = resources.getString(R.string.login_logging_out)
        view.showProgressDialog(message)
        RxUtils.unsubscribeIfNotNull(loginDisposable)

        loginDisposable = loginInteractor
                .googleSignOut()
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .subscribe({
                    trackingEventNotifier.notifyEvent(UserLogout(LoginAccountType.GOOGLE))
                    generateExtraMenu()
                }, { throwable ->
                    val errorMessage = resources.getString(R.string.login_generic_error)
                    // Unlike a sign-in failure, a sign-out failure is logged through Hipster
                    // rather than sent as a tracking event.
                    Hipster.e(throwable, errorMessage).send()
                    view.showLoginOrLogoutError(errorMessage)
                })
    }

    override fun onEntryClicked(navigationEntry: SideNavigationEntry) {
        when (navigationEntry) {
            SideNavigationEntry.STOREFINDER -> view.openStorefinder()
            SideNavigationEntry.SETTINGS -> view.openSettings()
            SideNavigationEntry.LOG_IN -> loginUser()
            // Sign-out is not started here; only a call to logout starts it.
            SideNavigationEntry.LOG_OUT -> view.showLogoutConfirmation()
            SideNavigationEntry.SETLOCATION -> view.openSetLocation()
            SideNavigationEntry.LOYALTY_CARDS -> {
                val loggedIn = loginInteractor.isLoggedIn
                // Passes true when the user is not logged in.
                view.openLoyaltyCards(!loggedIn)
            }
            SideNavigationEntry.IMPRINT -> view.openImprint()
            SideNavigationEntry.TERMS -> view.openTerms()
            SideNavigationEntry.PRIVACY -> view.openPrivacy()
            SideNavigationEntry.NOTIFICATIONS -> view.openNotifications()
            SideNavigationEntry.HELP -> view.openHelpCenter()
            SideNavigationEntry.INTERESTS -> showInterestsView()
            else -> Hipster.d("Unknown navigation entry " + resources.getString(navigationEntry.stringId))
        }
    }

    private fun showInterestsView() {
        view.openInterestsSettings()
        // Saved before the rebuild so the regenerated menu drops the interests highlight.
        appSettings.preferences.hasSeenInterests = true
        generateExtraMenu()
    }

    override fun setView(view: HomeExtraMenuContract.View) {
        this.view = view
    }

    override fun destroy() {
        // Also suppresses any pending experiments rebuild until init clears the flag again.
        destroyed = true
        RxUtils.unsubscribeIfNotNull(loginDisposable)
    }
}
