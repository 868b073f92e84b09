/*
 * Base class for navigation nodes that open destinations as dialogs, as fragments in a host
 * container, or as activities, and that report their lifecycle to an optional
 * NavigationController. configure, onActivityAttached and attachFragmentManager store the
 * deeplink, arguments, activity and fragment container that the navigation calls read later. Each
 * navigateTo* call packs the same four keys (typed params, group, destination id, rebuilt
 * deeplink) into a Bundle or Intent extras, then hands the transaction or startActivity to
 * runOnMainThread. Actions launched in the subclass scope are kept in pendingJobs so callers can
 * await or poll them, and the resumed flag follows attach, onResume, onStop and onDestroy.
 */
package com.taltatia.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.base.BaseActivity
import app.common.UuidProvider
import app.ui.compose.KoinFragment
import app.ui.runOnMainThread
import com.taltatia.navigation.ui.FragmentHostActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.logging.Logger
import kotlin.time.Duration.Companion.seconds

/**
 * router is nullable and every call on it uses ?., so a node without a controller still navigates
 * but reports nothing, and canNavigateBack returns false.
 */
abstract class BaseNavigator(
    private val router: NavigationController?
): DefaultLifecycleObserver {

    /**
     * Set by configure or setArguments; resolveArguments reads it before the activity intent, and
     * onDetach clears it.
     */
    private var arguments: LaunchParams? = null
    /**
     * Reading this before onActivityAttached throws; onDetach and resolveArguments check
     * ::activity.isInitialized first, but navigateToActivity, openIntent and getContext do not.
     */
    lateinit var activity: BaseActivity
    private var fragmentManager: FragmentManager? = null
    /**
     * hasFragmentHost treats either a null manager or an id of 0 as having no host.
     */
    private var fragmentContainerId: Int = 0
    private var resumed: Boolean = false


    /**
     * Used by getDeeplink only when configure has not set deeplink.
     */
    protected var originalDeeplink: String? = null
    private var deeplink: String? = null

    var transitionName: String? = null
    var group: String? = null

    var enabled: Boolean = true


    @SuppressLint("CommitTransaction")
    private fun showDialog(
        fragmentClass: Class<out DialogFragment>,
        bundle: Bundle?,
        fragmentTag: String,
        addToBackStack: Boolean,
        transition: Transition,
    ) {
        // With no attached fragment manager the whole call does nothing; the transaction is
        // committed by DialogFragment.show, not explicitly, which is why the lint check is
        // suppressed.
        fragmentManager?.beginTransaction()?.let {
            it.setReorderingAllowed(true)
            if (transition != NoTransition) {
                it.setCustomAnimations(
                    transition.enterRes,
                    transition.exitRes,
                    transition.popEnterRes,
                    transition.popExitRes
                )
            }
            if (addToBackStack) {
                it.addToBackStack(UuidProvider.generateUuid())
            }
            it.setTransition(TRANSIT_FRAGMENT_FADE)

            // The dialog is created reflectively, so the class needs a public no-argument
            // constructor, and the bundle becomes its arguments before show commits.
            fragmentClass.newInstance().apply {
                arguments = bundle
                show(it, fragmentTag)
            }
        }
    }

    /**
     * Replaces whatever sits in fragmentContainerId with a new instance of fragmentClass, which
     * the FragmentManager builds with bundle as its arguments.
     */
    private fun replaceFragment(
        fragmentClass: Class<out KoinFragment>,
        bundle: Bundle?,
        fragmentTag: String,
        flag: LaunchMode,
        sharedView: View?,
        addToBackStack: Boolean,
        transition: Transition,
    ) {
        fragmentManager?.let { it ->
            it.beginTransaction().let {
                it.setReorderingAllowed(true)
                if (transition != NoTransition) {
                    it.setCustomAnimations(
                        transition.enterRes,
                        transition.exitRes,
                        transition.popEnterRes,
                        transition.popExitRes
                    )
                }
                // The shared element name is read from the view itself; a view without one is
                // registered under an empty name.
                if (sharedView != null) {
                    val transitionName = ViewCompat.getTransitionName(sharedView)
                    it.addSharedElement(sharedView, transitionName ?: "")
                }
                it.replace(fragmentContainerId, fragmentClass, bundle, fragmentTag)
                it.setTransition(TRANSIT_FRAGMENT_FADE)
                if (addToBackStack) {
                    it.addToBackStack(UuidProvider.generateUuid())
                }
                // commitAllowingStateLoss lets the replace go through even after the activity has
                // saved its state, but then that saved state does not include it.
                it.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Registers with the router and marks the node resumed before any lifecycle callback arrives.
     */
    fun attach() {
        router?.onNodeAttached(this)
        resumed = true
    }

    /**
     * parsedURL is not used by the base version; overriding subclasses still receive it.
     */
    open fun configure(deeplink: String, parsedURL: ParsedURL, arguments: LaunchParams?, group: String?) {
        this.deeplink = deeplink
        this.arguments = arguments
        this.group = group
    }

    abstract fun onSetup()

    abstract val scope: CoroutineScope

    /**
     * Uses the same four keys as navigateToFragment and navigateToActivity; the dialog tag is a
     * freshly generated id for each call.
     */
    fun navigateToDialog(target: Class<out DialogFragment>, launchIntent: LaunchIntent, addToBackStack: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("navController_typedArguments", launchIntent.params)
        bundle.putString("navController_group", group)
        bundle.putString("navController_destinationId", launchIntent.spec.destination.id)
        bundle.putString("navController_deeplink", launchIntent.url.buildUrl())
        runOnMainThread {
            showDialog(target, bundle, UuidProvider.generateUuid(), addToBackStack, launchIntent.transition)
        }
    }



    fun navigateToFragment(target: Class<out KoinFragment>, launchIntent: LaunchIntent, addToBackStack: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("navController_typedArguments", launchIntent.params)
        bundle.putString("navController_group", group)
        bundle.putString("navController_destinationId", launchIntent.spec.destination.id)
        bundle.putString("navController_deeplink", launchIntent.url.buildUrl())
        // launchIntent.sharedView?.get() is evaluated inside the deferred block, so the view is
        // resolved only when the transaction is built; null means no shared element.
        runOnMainThread {
            replaceFragment(
                target,
                bundle,
                UuidProvider.generateUuid(),
                launchIntent.spec.destination.flag,
                launchIntent.sharedView?.get(),
                addToBackStack,
                launchIntent.transition,
            )
        }
    }

    /**
     * Starts FragmentHostActivity with no extras and no shared view, so only the transition
     * affects how it opens.
     */
    fun openHostActivity(
        transition: Transition,
    ) {
        runOnMainThread {
            val intent = Intent(activity, FragmentHostActivity::class.java)
            openIntent(
                intent,
                null,
                transition
            )
        }
    }

    /**
     * Must run before navigateToFragment or navigateToDialog, or both silently do nothing.
     */
    protected fun attachFragmentManager(fragmentManager: FragmentManager, fragmentContainerId: Int) {
        this.fragmentManager = fragmentManager
        this.fragmentContainerId = fragmentContainerId
    }

    protected fun setArguments(arguments: LaunchParams?) {
        this.arguments = arguments
    }

    open fun shouldHandle(launchParams: LaunchParams): Boolean {
        return true
    }

    open fun canHandleUrl(parsedURL: ParsedURL): Boolean {
        return true
    }

    fun hasFragmentHost(): Boolean {
        return fragmentManager != null && fragmentContainerId != 0
    }

    /**
     * Joins a copy of pendingJobs taken at the start, so jobs added during the wait are not
     * joined.
     */
    suspend fun awaitJobs() {
        pendingJobs.toList().forEach {
            it.join()
        }
    }

    /**
     * Finished jobs stay in the list but are skipped; one active job is enough for true.
     */
    fun hasActiveJobs(): Boolean {
        return pendingJobs.firstOrNull { it.isActive } != null
    }


    open fun onActivityAttached(activity: BaseActivity) {
        this.activity = activity
    }


    private val pendingJobs: MutableList<Job> = mutableListOf()

    /**
     * After this, resolveArguments returns null until new arguments are set, because both the
     * field and the intent extra are gone.
     */
    open fun onDetach() {
        arguments = null
        val activityReady = ::activity.isInitialized
        if (activityReady) {
            val intent = activity.intent
            intent?.removeExtra("navController_typedArguments")
        }
    }

    fun canNavigateBack(): Boolean {
        return router?.navigateToPendingDestination() ?: false
    }

    /**
     * Looks in order at the in-memory arguments, then the activity intent extra, then returns
     * null; the cast to T is unchecked, so a wrong T fails only where the caller uses the result.
     */
    open fun <T : LaunchParams> resolveArguments(): T? {
        if (arguments != null) {
            @Suppress("UNCHECKED_CAST")
            return arguments as T?
        }
        if (!::activity.isInitialized) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return activity.intent?.getParcelableExtra<T>("navController_typedArguments")
    }

    /**
     * A deeplink set by configure takes precedence over originalDeeplink.
     */
    fun getDeeplink(): String? {
        return deeplink ?: originalDeeplink
    }

    /**
     * Stops observing the owner, then tells the router the node is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        router?.onNodeDetached(this)
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    private fun onResume() {
        router?.onNodeResumed(this)
        resumed = true
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
    }

    private fun onStop() {
        resumed = false
    }

    /**
     * Checked in priority order: a shared view gives a scene transition plus a transition-name
     * extra; otherwise a transition other than NoTransition gives custom enter and exit animations
     * and sends the pop resources as extras; otherwise a plain start.
     */
    internal open fun openIntent(
        intent: Intent,
        sharedView: View?,
        transition: Transition,
    ) {
        if (sharedView != null) {
            val transitionName = ViewCompat.getTransitionName(sharedView) ?: ""
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedView, transitionName
            )
            intent.putExtra("navController_transitionName", transitionName)
            activity.startActivity(intent, options.toBundle())
        } else if (transition != NoTransition) {
            val options = ActivityOptionsCompat.makeCustomAnimation(
                activity, transition.enterRes, transition.exitRes
            )
            intent.putExtra("navController_transition_popEnter", transition.popEnterRes)
            intent.putExtra("navController_transition_popExit", transition.popExitRes)
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * The job is recorded only after launch returns; it runs in the subclass scope.
     */
    fun runAction(action: suspend (NavigationActionContext) -> Unit, navigationActionContext: NavigationActionContext) {
        val job = scope.launch {
            // Each action gets at most ten seconds; failures are logged, not rethrown.
            withTimeoutOrNull(10.seconds) {
                try {
                    action(navigationActionContext)
                } catch (e: Throwable) {
                    Logger.error(e, "Could not run action for ${navigationActionContext.parsedURL}").log()
                }
            }
        }
        pendingJobs.add(job)
    }

    fun navigateToActivity(
        target: Class<out Activity>,
        launchIntent: LaunchIntent,
    ) {
        // Same four keys as the fragment bundle, put here as Intent extras.
        val data = Intent(activity, target)
        data.putExtra("navController_typedArguments", launchIntent.params)
        data.putExtra("navController_group", group)
        data.putExtra("navController_destinationId", launchIntent.spec.destination.id)
        data.putExtra("navController_deeplink", launchIntent.url.buildUrl())
        // Maps the launch mode to Intent flags; for example, SingleClearTop adds CLEAR_TOP and
        // SINGLE_TOP, so an existing instance is brought to the top and receives the new intent.
        when (launchIntent.spec.destination.flag) {
            LaunchMode.None -> {}
            LaunchMode.ClearTop -> data.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            LaunchMode.SingleClearTop -> data.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
            LaunchMode.NewClearTop -> data.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
        }
        // A destination kept off the back stack gets NO_HISTORY, so it leaves the stack once the
        // user moves on from it.
        if (!launchIntent.spec.destination.addToBackStack) {
            data.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        runOnMainThread {
            openIntent(
                data,
                launchIntent.sharedView?.get(),
                launchIntent.transition,
            )
        }
    }


    fun getContext(): Context {
        return activity.originalContext
    }

    /**
     * Returns -1 when the router's back stack does not contain this node, and null when there is
     * no router or no back stack.
     */
    fun getBackStackIndex(): Int? {
        router?.getBackStack()?.let {
            return it.indexOfFirst { it.controller == this }
        }
        return null
    }

    fun getArguments(): LaunchParams? {
        return arguments
    }

    /**
     * An exact class comparison, so subclasses of FragmentHostActivity do not count; it also
     * requires activity to be set.
     */
    fun isInHostActivity(): Boolean {
        return this is DeeplinkNavigator && activity::class.java == FragmentHostActivity::class.java
    }

    fun isResumed(): Boolean {
        return resumed
    }

    /**
     * Like navigateToActivity but for an Intent the caller builds: only the flags are applied, and
     * no navController extras are added.
     */
    fun launchIntent(target: Intent, launchIntent: LaunchIntent) {
        when (launchIntent.spec.destination.flag) {
            LaunchMode.None -> {}
            LaunchMode.ClearTop -> target.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            LaunchMode.SingleClearTop -> target.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
            LaunchMode.NewClearTop -> target.addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK)
        }
        if (!launchIntent.spec.destination.addToBackStack) {
            target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        runOnMainThread {
            openIntent(
                target,
                launchIntent.sharedView?.get(),
                launchIntent.transition,
            )
        }
    }

    companion object
}
