/*
 * Holds one screen's navigation state (deeplink, typed arguments, group, route) and opens
 * destinations either as activities or as fragment transactions. Both launch paths write
 * arguments, group, destination id and deeplink under the same "navController_" keys, into Intent
 * extras or a fragment Bundle. Router contact follows the lifecycle: registerWithRouter registers,
 * onResume resumes, onDestroy unregisters, and the resumed flag mirrors these. Fragment navigation
 * does nothing until setFragmentManager has supplied a manager and a non-zero container id.
 * Subclasses provide the coroutine scope and setupDestinations.
 */
package com.taltatia.navigation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.taltatia.navigation.ui.FragmentHostActivity
import fragments.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger
import routing.LaunchMode
import routing.LaunchParams
import routing.NavigationActionContext
import routing.ParsedUrl
import routing.Transition
import routing.Transitions
import screens.BaseActivity
import util.NameGenerator

/**
 * The router may be null, in which case every router call is skipped and isRouterAttached reports
 * false.
 */
abstract class NodeController(private val router: Router?): DefaultLifecycleObserver {

    lateinit var activity: BaseActivity

    private var typedArguments: LaunchParams? = null
    private var fallbackDeeplink: String? = null
    private var deeplink: String? = null
    private var route: String? = null
    private var group: String? = null
    private var fragmentManager: FragmentManager? = null

    private var resumed = false

    private var containerId: Int = 0

    /**
     * Scope in which navigation actions are launched.
     */
    abstract val scope: CoroutineScope

    abstract fun setupDestinations()

    open fun attachActivity(activity: BaseActivity) {
        this.activity = activity
    }

    fun getDeeplink(): String? {
        // A deeplink set through setNavigationData takes priority, and the fallback is used only
        // while that is null.
        return deeplink ?: fallbackDeeplink
    }

    fun getRoute(): String? {
        return route
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T: LaunchParams> getTypedArguments(): T? {
        // In-memory arguments win; otherwise the extra written by launchActivity is read from the
        // hosting activity's intent, and the result is null before attachActivity. The cast is
        // unchecked, so a wrong T fails only where the caller uses the value.
        return typedArguments as T? ?: (if (::activity.isInitialized) {
            activity.intent?.getParcelableExtra<T?>("navController_typedArguments")
        } else {
            null
        })
    }

    open fun canLaunchWith(launchParams: LaunchParams): Boolean {
        return true
    }

    open fun canHandleUrl(parsedURL: ParsedUrl): Boolean {
        return true
    }

    fun getGroup(): String? {
        return group
    }

    fun registerWithRouter() {
        router?.register(this)
        // Registering also marks the controller resumed, so it counts as active before the first
        // onResume arrives.
        resumed = true
    }

    fun isRouterAttached(): Boolean {
        return router?.isAttached() ?: false
    }

    fun isResumed(): Boolean {
        return resumed
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaching here stops further lifecycle callbacks reaching this controller.
        owner.lifecycle.removeObserver(this)

        router?.unregister(this)

        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        router?.resume(this)
        resumed = true
    }

    override fun onStop(owner: LifecycleOwner) {
        // The flag is cleared on stop, not on pause, so a paused but visible screen still reports
        // resumed.
        resumed = false
    }

    fun launchActivity(target: Class<out BaseActivity>, launchIntent: LaunchIntent) {
        val intent = Intent(activity, target)
        intent.putExtra("navController_typedArguments", launchIntent.arguments)
        intent.putExtra("navController_group", group)
        intent.putExtra("navController_destinationId", launchIntent.destination.options.destinationId)
        intent.putExtra("navController_deeplink", launchIntent.link.url)

        // SingleClearTop adds FLAG_ACTIVITY_SINGLE_TOP on top of CLEAR_TOP, so an existing
        // instance on top receives the intent instead of being recreated. Other modes add no
        // flags.
        when (launchIntent.destination.options.mode) {
            LaunchMode.ClearTop -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            LaunchMode.SingleClearTop -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            else -> {}
        }

        // Without keepTask, the started activity is not kept in history once the user leaves it.
        if (!launchIntent.destination.options.keepTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }

        startActivityWithTransition(intent, launchIntent.sharedView?.get(), launchIntent.transition)
    }

    open fun startActivityWithTransition(intent: Intent, sharedView: View?, transition: Transition) {
        sharedView?.let {
            // A view without a transition name is still used as the shared element, under an empty
            // name.
            val transitionName = ViewCompat.getTransitionName(it) ?: ""

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, it, transitionName
            )

            // The name travels with the intent so the started activity can match the same shared
            // element.
            intent.putExtra("navController_transitionName", transitionName)
            activity.startActivity(intent, options.toBundle())
        } ?: if (transition != Transitions.NONE) {
            val options = ActivityOptionsCompat.makeCustomAnimation(activity, transition.enter, transition.exit)
            intent.putExtra("navController_transition_popEnter", transition.popEnter)
            intent.putExtra("navController_transition_popExit", transition.popExit)
            activity.startActivity(intent, options.toBundle())
        } else {
            activity.startActivity(intent)
        }
    }

    fun hasFragmentHost(): Boolean {
        // A container id of 0 counts as no container, so both values must be set.
        return fragmentManager != null && containerId != 0
    }

    fun navigateToFragment(target: Class<out BaseFragment>, launchIntent: LaunchIntent, addToBackStack: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("navController_typedArguments", launchIntent.arguments)
        bundle.putString("navController_group", group)
        bundle.putString("navController_destinationId", launchIntent.destination.options.destinationId)
        bundle.putString("navController_deeplink", launchIntent.link.url)

        // Each navigation gets a freshly generated tag.
        val tag = NameGenerator.newName()
        replaceFragment(
            target,
            bundle,
            tag,
            launchIntent.destination.options.mode,
            launchIntent.sharedView?.get(),
            addToBackStack,
            launchIntent.transition
        )
    }

    fun launchFragmentHost(transition: Transition) {
        // The host activity opens with no arguments or extras, only the given transition.
        startActivityWithTransition(Intent(activity, FragmentHostActivity::class.java), null, transition)
    }

    protected fun setFragmentManager(fragmentManager: FragmentManager, containerId: Int) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
    }

    fun setGroup(group: String?) {
        this.group = group
    }

    protected fun setFallbackDeeplink(fallbackDeeplink: String?) {
        this.fallbackDeeplink = fallbackDeeplink
    }

    fun launchAction(
        action: suspend (NavigationActionContext) -> Unit,
        navigationActionContext: NavigationActionContext
    ) {
        // Failures in the action are caught and logged inside the coroutine, so they are not
        // passed on to the scope.
        scope.launch {
            try {
                action(navigationActionContext)
            } catch (throwable: Throwable) {
                Logger.error(throwable, "Could not run action for ${navigationActionContext.name()}")
            }
        }
    }

    fun setRoute(route: String?) {
        this.route = route
    }

    open fun setNavigationData(
        deeplink: String,
        parsedURL: ParsedUrl,
        arguments: LaunchParams?,
        group: String?
    ) {
        // Group is overwritten even when the new value is null. parsedURL is accepted but not
        // stored here.
        this.deeplink = deeplink
        this.typedArguments = arguments
        this.group = group
    }

    companion object

    private fun replaceFragment(
        fragment: Class<out BaseFragment>,
        arguments: Bundle?,
        tag: String,
        launchMode: LaunchMode,
        sharedView: View?,
        addToBackStack: Boolean,
        transition: Transition
    ) {
        // Without a fragment manager the request is dropped silently.
        val fragmentManager = fragmentManager ?: return
        val beginTransaction = fragmentManager.beginTransaction()
        beginTransaction.setReorderingAllowed(true)


        if (transition != Transitions.NONE) {
            beginTransaction.setCustomAnimations(
                transition.enter,
                transition.exit,
                transition.popEnter,
                transition.popExit
            )
        }

        sharedView?.let {
            val transitionName = ViewCompat.getTransitionName(it) ?: ""
            // An empty name is registered when the view has no transition name.
            beginTransaction.addSharedElement(it, transitionName)
        }

        beginTransaction.replace(
            containerId,
            fragment,
            arguments,
            tag
        )
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        if (addToBackStack) {
            // The back stack entry gets its own generated name, separate from the fragment tag.
            beginTransaction.addToBackStack(NameGenerator.newName())
        }

        // Committing this way does not throw after the state has been saved, but such a
        // transaction can be lost if the state is later restored.
        beginTransaction.commitAllowingStateLoss()
    }
}
