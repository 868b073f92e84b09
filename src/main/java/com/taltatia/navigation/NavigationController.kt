/*
 * Keeps a back stack of navigator nodes, seeded with the root node, and routes navigation requests
 * to them. navigateWithIntent and navigateByUrl parse a link, look up matching launch specs, build
 * a LaunchIntent and pass it to dispatchLaunch. dispatchLaunch either reconfigures a resumed node
 * that already shows that destination or acts on the target type. When a link matches several
 * specs, the destinations are stored in pendingNavigation, and navigateToPendingDestination must
 * be called again for each later one. Fragment and dialog targets with no suitable host open a
 * host activity and wait in pendingTarget until onNodeAttached runs, while the resume and detach
 * callbacks keep the stack order in step with the nodes.
 */
package com.taltatia.navigation

import android.content.Context
import android.view.View
import app.base.BaseActivity
import app.ui.compose.KoinFragment
import app.ui.compose.NavigableDialogFragment
import datetime.Clock
import feedback.FeedbackDisplay
import java.lang.ref.WeakReference
import app.logging.Logger

/**
 * All state lives in this instance and is changed only by the navigate methods, closeGroup,
 * setSharedView and the node callbacks onNodeAttached, onNodeResumed and onNodeDetached.
 */
class NavigationController(
    private val context: Context,
    private val rootNavigationNode: IntentNavigator,
    private val navigationGraph: NavigationRouter,
    private val urlParser: DeeplinkParser,
    private val feedback: FeedbackDisplay,
    private val timeProvider: Clock
) {
    /**
     * The root entry means currentNodeController has a node before any other node attaches; its
     * deeplink, destination and target are null.
     */
    private val backStack = mutableListOf<StackItem>(
        StackItem(controller = rootNavigationNode, deeplink = null, destination = null, target = null)
    )
    /**
     * Held weakly so a stored view does not keep its view alive; each navigate call and closeGroup
     * drop it after one use.
     */
    private var sharedViewRef: WeakReference<View>? = null
    /**
     * Handed to actions as navigationController inside NavigationActionContext.
     */
    private val nodeEventListener = Navigator(this)
    /**
     * Set only when a link matches more than one spec; holds the destination list and the index of
     * the destination launched last.
     */
    private var pendingNavigation: NavigationState? = null
    /**
     * Fragment or dialog target parked until a host node attaches; onNodeAttached consumes it and
     * sets it back to null.
     */
    private var pendingTarget: LaunchTarget? = null
    /**
     * Group name from the last closeGroup call; onNodeResumed clears it with closeGroupTime once
     * the time window has passed.
     */
    private var closeGroupName: String? = null
    private var closeGroupTime: Long = 0L

    /**
     * Node to handle navigation actions.
     */
    internal val currentNodeController: BaseNavigator
        get() = backStack.last().controller

    /**
     * Returns current navigation stack.
     */
    fun getBackStack(): MutableList<StackItem> {
        // Returns the live list, so a caller's changes alter this controller's stack.
        return backStack
    }

    /**
     * Searches from the top of the stack down, so the most recent match wins. A node matches when
     * it is resumed, its destination or target equals the intent's, and it either accepts
     * non-empty params through shouldHandle or can handle the parsed url.
     */
    private fun findNodeForIntent(launchIntent: LaunchIntent): BaseNavigator? {
        return backStack.slice(backStack.size - 1 downTo 0)
            .find { stackItem ->
                stackItem.controller.isResumed() && (stackItem.destination == launchIntent.spec.destination
                        || stackItem.target == launchIntent.spec.target)
                        && (launchIntent.params !is EmptyLaunchParams && stackItem.controller.shouldHandle(launchIntent.params) ||
                        stackItem.controller.canHandleUrl(launchIntent.url))
            }?.controller
    }

    /**
     * Top-down search for the nearest resumed node that has a fragment host; used for fragment
     * targets.
     */
    private fun findRestorableNode(): BaseNavigator? {
        return backStack.slice(backStack.size - 1 downTo 0)
            .find { stackItem ->
                stackItem.controller.hasFragmentHost() && stackItem.controller.isResumed()
            }?.controller
    }

    /**
     * Top-down search for the nearest resumed, enabled node; used for dialog targets.
     */
    private fun findTopPushedNode(): BaseNavigator? {
        return backStack.slice(backStack.size - 1 downTo 0)
            .find { stackItem ->
                stackItem.controller.enabled && stackItem.controller.isResumed()
            }?.controller
    }

    private fun dispatchLaunch(launchIntent: LaunchIntent) {
        // Drops any older parked target so a later host attach does not show it after this launch.
        pendingTarget = null
        findNodeForIntent(launchIntent)?.let { node ->
            node.configure(
                deeplink = launchIntent.url.buildUrl(),
                parsedURL = launchIntent.url,
                arguments = launchIntent.params,
                group = launchIntent.group
            )
            // The existing node reconfigures itself, so no new screen is opened for this intent.
            return
        }
        // With no node already showing the destination, the current top node handles the target by
        // its type.
        return when (val target = launchIntent.spec.target) {
            is NavigationTarget.ToActivity -> {
                currentNodeController.navigateToActivity(
                    target = target.className,
                    launchIntent = launchIntent
                )
            }
            is NavigationTarget.ToFragment -> {
                handleFragmentTarget(target, launchIntent)
            }
            is NavigationTarget.ToDialogFragment -> {
                handleDialogTarget(target, launchIntent)
            }
            is NavigationTarget.ActionTarget -> {
                currentNodeController.runAction(
                    action = target.action,
                    navigationActionContext = NavigationActionContext(
                        context = context,
                        activity = if (currentNodeController != rootNavigationNode) currentNodeController.activity else null,
                        feedback = feedback,
                        parsedURL = launchIntent.url,
                        launchParams = launchIntent.params,
                        navigationController = nodeEventListener,
                    )
                )
            }
            is NavigationTarget.ToIntent -> {
                currentNodeController.launchIntent(target.intent, launchIntent)
            }
        }
    }

    private fun handleDialogTarget(
        target: NavigationTarget.ToDialogFragment,
        launchIntent: LaunchIntent
    ) {
        val node = findTopPushedNode()
        // No usable node: a host activity is opened first, and the dialog is shown from
        // onNodeAttached once an enabled node attaches.
        if (node == null) {
            currentNodeController.openHostActivity(launchIntent.transition)
            pendingTarget = LaunchTarget.DialogTarget(target.className, launchIntent)
        } else {
            node.navigateToDialog(
                target.className, launchIntent,
                addToBackStack = launchIntent.spec.destination.addToBackStack
            )
        }
    }

    private fun handleFragmentTarget(
        target: NavigationTarget.ToFragment,
        launchIntent: LaunchIntent
    ) {
        // No resumed node with a fragment host: a host activity is opened, and onNodeAttached
        // shows the fragment once a node in the host activity attaches.
        val node = findRestorableNode()
        when {
            node == null -> {
                currentNodeController.openHostActivity(launchIntent.transition)
                pendingTarget = LaunchTarget.FragmentTarget(target.className, launchIntent)
            }
            else -> {
                node.navigateToFragment(
                    target.className,
                    launchIntent,
                    addToBackStack = launchIntent.spec.destination.addToBackStack
                )
            }
        }
    }

    /**
     * Launch next pending destination if exists.
     */
    fun navigateToPendingDestination(): Boolean {
        val pendingState = pendingNavigation ?: return false
        // The next destination is at currentDestinationIndex + 1; past the end the state is
        // cleared and false is returned.
        val destination = pendingState.destinations.getOrNull(pendingState.currentDestinationIndex + 1) ?: run {
            pendingNavigation = null
            return false
        }
        // The first spec whose destination equals the next destination is launched; if none
        // matches, the throw below ends the call.
        navigationGraph.launchSpecs.forEach { spec ->
            if (spec.destination == destination) {
                // With 3 destinations and index 1, 1 + 2 == 3, so index 2 is the last one and the
                // pending state is cleared.
                val isLast = pendingState.currentDestinationIndex + 2 == pendingState.destinations.size
                if (isLast) {
                    pendingNavigation = null
                }
                // Deeplink state reparses the stored deeplink and Params state parses the launch
                // params key; either way the stored index moves forward by one unless this is the
                // last destination.
                val url = when (pendingState) {
                    is NavigationState.Deeplink -> {
                        if (!isLast) {
                            pendingNavigation = pendingState.copy(
                                currentDestinationIndex = pendingState.currentDestinationIndex + 1
                            )
                        }
                        urlParser.parse(pendingState.deeplinkNavigationIntent.deeplink)
                    }
                    is NavigationState.Params -> {
                        if (!isLast) {
                            pendingNavigation = pendingState.copy(
                                currentDestinationIndex = pendingState.currentDestinationIndex + 1
                            )
                        }
                        urlParser.parse(pendingState.navigationIntent.launchParams.key())
                    }
                } ?: return false
                val params = try {
                    spec.launchParamsMapper(url)
                } catch (e: Throwable) {
                    Logger.error(e, "Could not parse launch params")
                    return false
                }
                dispatchLaunch(
                    LaunchIntent(
                        url = url, params = params, spec = spec, sharedView = pendingState.sharedView,
                        group = pendingState.group, transition = pendingState.transition
                    )
                )
                return true
            }
        }
        // Reached only when no launch spec has the pending destination.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Closes the navigation group [closeGroup]: the current node is notified, and so are nodes of that
     * group resumed within [TIMEOUT_MS] afterwards.
     */
    fun closeGroup(closeGroup: String?) {
        closeGroupName = closeGroup
        closeGroupTime = timeProvider.currentEpochMillis()
        // Only the current node is notified now; nodes of the same group that resume later are
        // handled in onNodeResumed.
        currentNodeController.onSetup()
        // A stored shared view serves a single navigation only
        sharedViewRef = null
    }

    /**
     * True when nothing matched, or when the single match is a spec whose first link is the regex
     * ".*".
     */
    internal fun isDestinationNotAvailable(launchParamSpecs: List<NavigationRouter.LaunchParamsSpec<*>>): Boolean {
        return launchParamSpecs.isEmpty() || (launchParamSpecs.size == 1 &&
                launchParamSpecs.first().destination.links.first().link == ".*" &&
                launchParamSpecs.first().destination.links.first().isRegex)
    }

    /**
     * Navigate to destination with given [DeeplinkNavigationIntent]
     * @param intent deeplink navigation intent
     * @param allowInternalDestinations defines if internal destination should be processed or ignored
     */
    fun navigateWithIntent(intent: DeeplinkNavigationIntent, allowInternalDestinations: Boolean): Boolean {
        // An unparsable deeplink returns false before any state is touched.
        val url = urlParser.parse(intent.deeplink) ?: return false

        // Internal-only destinations are dropped unless the caller allows them.
        val launchSpecs = navigationGraph.findSpecsForParsedUrl(url).toMutableList()
            .filter { !it.destination.isInternalUseOnly || allowInternalDestinations }

        Logger.debug(
            "Navigation to $intent: ${launchSpecs.map { it.destination }.size} destinations " +
                    "${launchSpecs.map { it.target }}"
        )
        Logger.debug(
            "Destinations: ${launchSpecs.map { it.destination.links }}"
        )
        if (isDestinationNotAvailable(launchSpecs)) {
            return false
        }
        val params = try {
            // Params are mapped with the first spec only; a mapping failure is logged and returns
            // false.
            launchSpecs.first().launchParamsMapper(url)
        } catch (e: Throwable) {
            Logger.error(e, "Could not parse launch params")
            return false
        }
        val launchIntent: LaunchIntent
        val currentDestinations = launchSpecs.map { it.destination }
        // Several specs mean a multi-step navigation: the first spec is launched now and the rest
        // wait in pendingNavigation.
        if (launchSpecs.size > 1) {
            val pending = pendingNavigation as? NavigationState.Deeplink
            // we need to check that it is the same navigation attempt
            // to not handle multiple times the same call
            if (pending != null && pending.deeplinkNavigationIntent == intent &&
                pending.destinations == currentDestinations &&
                pending.currentDestinationIndex == 0) {
                Logger.debug("Current destination $pendingNavigation")
                Logger.info("Navigation to the same destination, pass")
                return true
            }
            // Index 0 marks the first destination as launched, so the next
            // navigateToPendingDestination call starts at index 1.
            pendingNavigation = NavigationState.Deeplink(intent, currentDestinations, 0)
        } else {
            // A single match drops any earlier pending plan.
            pendingNavigation = null
        }
        launchIntent = LaunchIntent(
            url = url,
            params = params,
            spec = launchSpecs.first(),
            sharedView = intent.sharedView ?: sharedViewRef,
            group = intent.group,
            transition = intent.transition
        )
        dispatchLaunch(launchIntent)
        // A stored shared view serves a single navigation only
        sharedViewRef = null

        return true
    }

    /**
     * Navigate to destination with given [NavigationIntent]
     * @param intent navigation intent
     * @return true if navigation was handled otherwise false
     */
    fun navigateByUrl(intent: NavigationIntent): Boolean {
        // The launch params key serves as the deeplink for parsing and spec lookup.
        val deeplink = intent.launchParams.key()
        val url = urlParser.parse(deeplink) ?: return false

        // Unlike navigateWithIntent, no internal-only destinations are filtered out here.
        val launchSpecs = navigationGraph.findSpecsForLink(deeplink)
            .toMutableList()

        Logger.debug(
            "Navigation to $intent: ${launchSpecs.map { it.destination }.size} destinations " +
                    "${launchSpecs.map { it.target }}"
        )
        if (isDestinationNotAvailable(launchSpecs)) {
            return false
        }
        Logger.debug("Launch specs size for \"$deeplink\" is ${launchSpecs.size}")
        val launchIntent: LaunchIntent
        if (launchSpecs.size > 1) {
            val currentDestinations = launchSpecs.map { it.destination }
            val pending = pendingNavigation as? NavigationState.Params
            // we need to check that it is the same navigation attempt
            // to not handle multiple times the same call
            if (pending != null && pending.navigationIntent == intent &&
                pending.destinations == currentDestinations &&
                pending.currentDestinationIndex == 0) {
                Logger.debug("Current destination $pendingNavigation")
                Logger.info("Navigation to the same destination, pass")
                return true
            }
            // we should save intermediate entries, so the plan is
            // go deeplink and after this navigate with state
            val handled = navigateWithIntent(
                intent = DeeplinkNavigationIntent(
                    deeplink = deeplink,
                    sharedView = intent.sharedView ?: sharedViewRef,
                    group = intent.group,
                    transition = intent.transition,
                ), allowInternalDestinations = true
            )
            if (!handled) return false
            pendingNavigation = NavigationState.Params(intent, currentDestinations, 0)
            return true
        } else {
            // With one match, the spec comes from the params class rather than from the link, and
            // the params are used as given without a mapper; an unregistered class throws.
            val spec = navigationGraph.findByParamsClass(intent.launchParamsClass)
                ?: throw IllegalArgumentException("No destination registered for ${intent.launchParams}")
            pendingNavigation = null
            launchIntent = LaunchIntent(
                url = url,
                params = intent.launchParams,
                spec = spec,
                sharedView = intent.sharedView ?: sharedViewRef,
                group = intent.group,
                transition = intent.transition
            )
        }
        dispatchLaunch(launchIntent)
        // A stored shared view serves a single navigation only
        sharedViewRef = null

        return true
    }

    fun onNodeAttached(nodeController: BaseNavigator) {
        // A node without a transitionName is looked up with an empty id.
        val destination = navigationGraph.findByDestinationId(nodeController.transitionName ?: "")
        // The target comes from the registered spec. Without one, it is inferred from the node
        // type: QuameBexView nodes become fragment or dialog targets, and other nodes become
        // activity targets.
        val target: NavigationTarget? = navigationGraph.launchSpecs.firstOrNull { it.destination == destination }?.target
            ?: when {
                nodeController is QuameBexView && nodeController.fragment() is NavigableDialogFragment -> {
                    NavigationTarget.ToDialogFragment(
                        nodeController.fragment()::class.java as Class<NavigableDialogFragment>
                    )
                }
                nodeController is QuameBexView -> {
                    NavigationTarget.ToFragment(
                        nodeController.fragment()::class.java as Class<KoinFragment>
                    )
                }
                else -> {
                    NavigationTarget.ToActivity(
                        nodeController.activity::class.java as Class<BaseActivity>
                    )
                }
            }
        // The new item goes on top, so currentNodeController below refers to this node.
        backStack.add(StackItem(nodeController.getDeeplink(), destination, target, nodeController))
        // A parked fragment is shown only by a node living in the host activity, and is not added
        // to the fragment back stack.
        if (nodeController.isInHostActivity() && pendingTarget is LaunchTarget.FragmentTarget) {
            val launchTarget = pendingTarget as LaunchTarget.FragmentTarget
            pendingTarget = null
            currentNodeController.navigateToFragment(
                target = launchTarget.fragmentClass,
                launchIntent = launchTarget.launchIntent,
                addToBackStack = false
            )
        }
        // A parked dialog is shown by the first enabled node that attaches.
        if (nodeController.enabled && pendingTarget is LaunchTarget.DialogTarget) {
            val launchTarget = pendingTarget as LaunchTarget.DialogTarget
            pendingTarget = null
            currentNodeController.navigateToDialog(
                target = launchTarget.fragmentClass,
                launchIntent = launchTarget.launchIntent,
                addToBackStack = false
            )
        }
    }

    fun onNodeDetached(nodeController: BaseNavigator) {
        // Matches by identity and removes every entry of that node.
        backStack.removeAll { it.controller === nodeController }
    }

    fun onNodeResumed(nodeController: BaseNavigator) {
        // Nodes never attached are ignored.
        val existingItem = backStack.find { it.controller === nodeController } ?: return
        val isLast = currentNodeController == nodeController
        if (!isLast) {
            if (nodeController is DeeplinkNavigator) {
                // A DeeplinkNavigator goes directly below the first QuameBexView of its activity.
                // Without such an entry it goes to the top.
                var index = -1
                for (i in backStack.indices) {
                    val item = backStack[i]
                    if (item.controller !is QuameBexView
                        || item.controller.activity != nodeController.activity
                    ) {
                        continue
                    }
                    index = i
                    break
                }
                // Example: stack [root, X, D, A] with A the first QuameBexView of D's activity at
                // 3; D sits at 1 < 3, removal shifts A to 2, D is inserted at 2, giving [root, X,
                // D, A].
                val existingIndex = backStack.indexOfFirst { it.controller === nodeController }
                backStack.remove(existingItem)
                if (index != -1) {
                    backStack.add(if (existingIndex < index) index - 1 else index, existingItem)
                } else {
                    backStack.add(existingItem)
                }
            } else {
                backStack.remove(existingItem)
                backStack.add(existingItem)
            }
        } else {
            Logger.debug("onNodeResume() no new node")
        }
        if (closeGroupName != null && existingItem.controller.group == closeGroupName) {
            // Only nodes resumed within TIMEOUT_MS after the last closeGroup() are handled
            if (timeProvider.currentEpochMillis() - TIMEOUT_MS < closeGroupTime) {
                existingItem.controller.onSetup()
                closeGroupTime = timeProvider.currentEpochMillis()
            } else {
                closeGroupName = null
                closeGroupTime = 0L
            }
        }
    }

    /**
     * Set animation [View]. The given view is used if [NavigationIntent.sharedView] is missing.
     */
    fun setSharedView(sharedView: View) {
        // The view is kept only as long as something else holds it.
        sharedViewRef = WeakReference(sharedView)
    }

    companion object {
        /**
         * Window in milliseconds after closeGroup, renewed on each matching resume.
         */
        private const val TIMEOUT_MS = 2000L
    }
}
