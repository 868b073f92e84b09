/*
 * Base screen that builds a view model in onCreate, makes a binding and a view kit for each view,
 * and feeds view model states to the components from defineComponents. Components are registered
 * as lifecycle observers on the first view and rebound to the new kit on later ones. State
 * collection is a job started on every view creation and cancelled in onDestroyView, so states
 * reach components only while a view exists. The binding property exposes the current view's
 * binding, or null.
 */
package app.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


abstract class ViewKitFragment<E, S : Any, VB : ViewBinding, VK : ViewBindingHolder<VB>, VM : StoreBase<E, *, S>> : app.ui.compose.KoinFragment() {

    private var _binding: VB? = null

    protected lateinit var viewKit: VK

    /**
     * Null before onCreateView and after onDestroyView.
     */
    protected val binding: VB? get() = _binding

    abstract fun createViewKitFactory(): ViewKitFactory<VB, VK>

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    /**
     * Built once on first read, so defineComponents runs once per fragment instance.
     */
    private val components: List<BaseView<E, S, VK>> by lazy {
        defineComponents().onEach { component ->
            component._activity = requireActivity() as AppCompatActivity
            component._eventDispatcher = eventSink
            component._viewKit = viewKit
        }
    }

    protected val viewModel: VM by lazy {
        createViewModel()
    }

    /**
     * Whether the components have already been registered with the lifecycle.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces the lazy view model before super.onCreate.
        viewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate layout & setup ViewBinding
        val newBinding = inflateBinding(inflater, container, savedInstanceState)
        _binding = newBinding
        // Must come before registerComponents or restoreComponents, both of which read viewKit.
        viewKit = createViewKitFactory().create(ViewContext.FragmentViewContext(this, savedInstanceState), newBinding)

        // First time initialization bit
        if (!initialized) {
            initialized = true
            registerComponents()
        } else {
            restoreComponents()
        }

        // Runs for first and later views alike, after the components hold the current kit.
        startCollecting()

        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ensure binding isn't used after the view is destroyed
        _binding = null
        // Cancelled before releaseComponents so that collection does not continue past the view.
        collectJob?.cancel()
        releaseComponents()
    }

    private fun registerComponents() {
        val lc = lifecycle
        for (component in components) {
            lc.addObserver(component)
            component.onReady()
        }
    }

    private fun restoreComponents() {
        for (component in components) {
            component._viewKit = viewKit
            component.onReady()
        }
    }

    private fun releaseComponents() {
        for (c in components) {
            c.detach()
        }
    }

    /**
     * Collection of the view model's state, restarted on every view creation.
     */
    private var collectJob: Job? = null

    private fun startCollecting() {
        // Cancels a job that is still running, keeping at most one collection active.
        collectJob?.cancel()
        // The fragment's scope outlives the view, so the job is also cancelled in onDestroyView.
        collectJob = lifecycleScope.launch {
            viewModel.state.collect { state ->
                for (component in components) {
                    component.handleState(state)
                }
            }
        }
    }

    /**
     * Dispatches events from child components to the view model, directly or through [eventSink].
     */
    protected fun dispatchEvent(event: E) = viewModel.sendEvent(event)

    protected val eventSink = EventHandler<E> { event ->
        dispatchEvent(event)
    }

    /**
     * The default has no components.
     */
    open fun defineComponents(): List<BaseView<E, S, VK>> = emptyList()

    abstract fun createViewModel(): VM
}
