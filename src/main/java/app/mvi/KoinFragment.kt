/*
 * Base bottom-sheet screen that ties together a view model, a binding and view kit built for each
 * view, and a list of components. The view model is created in onCreate, and each onCreateView
 * inflates a binding and builds a view kit through the factory. On the first view, components
 * become lifecycle observers and one coroutine hands every state to all of them. On later views
 * they only get the new kit and the current state once. View creation and destruction are reported
 * to an injected ApplicationStateProvider.
 */
package app.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.screen2.ApplicationStateProvider
import app.ui.compose.BottomSheetFragment2

abstract class KoinFragment<E, S : Any, VB : ViewBinding, VK : ViewBindingHolder<VB>, VM : StoreBase<E, *, S>> : BottomSheetFragment2(), KoinComponent {

    private var _binding: VB? = null

    protected lateinit var viewKit: VK

    abstract fun createViewKitFactory(): ViewKitFactory<VB, VK>

    protected val viewModel: VM by lazy {
        createViewModel()
    }

    /**
     * Whether the components have already been registered with the lifecycle.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the lazy property runs createViewModel before super.onCreate, so the store
        // exists before any view is built.
        viewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = inflateBinding(inflater, container, savedInstanceState)
        _binding = newBinding

        val factory = createViewKitFactory()
        val ctx = ViewContext.FragmentViewContext(
            fragment = this,
            savedInstanceState = savedInstanceState
        )
        // The components initializer first runs in registerComponents below, so it copies this kit
        // and needs the fragment attached for requireActivity.
        viewKit = factory.create(ctx, newBinding)

        // The flag lives on the fragment instance, so after a view is recreated components are
        // only rebound and handed the current state, not registered or collected again.
        if (!initialized) {
            initialized = true
            registerComponents()
            lifecycleScope.launch {
                viewModel.state.collect { state ->
                    components.forEach { component ->
                        component.handleState(state)
                    }
                }
            }
        } else {
            restoreComponents()
            // The running collection does not re-emit an unchanged state, so the new view gets it here.
            lifecycleScope.launch { viewModel.state.first().let { state -> components.forEach { it.handleState(state) } } }
        }

        return newBinding.root
    }

    override fun onDestroyView() {
        // Detach is reported before the binding is cleared, pairing with the attach call in
        // onViewCreated.
        stateProvider.onFragmentDetached(this)
        super.onDestroyView()
        _binding = null
        // Components stay lifecycle observers after detach, and restoreComponents gives them the
        // next view kit.
        releaseComponents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateProvider.onFragmentAttached(this)
    }

    private fun registerComponents() {
        val lc = lifecycle
        components.forEach { component ->
            lc.addObserver(component)
            component.onReady()
        }
    }

    private fun restoreComponents() {
        for (component in components) {
            // Only the kit changes; the activity and eventSink set in the components initializer
            // are kept.
            component._viewKit = viewKit
            component.onReady()
        }
    }

    private fun releaseComponents() {
        components.forEach { comp ->
            comp.detach()
        }
    }

    /**
     * Dispatches events from child components to the view model, through [eventSink].
     */
    private fun dispatchEvent(event: E) = viewModel.sendEvent(event)

    protected val eventSink = EventHandler<E> { event ->
        dispatchEvent(event)
    }

    /**
     * Built on first read, so defineComponents runs once per fragment instance and every component
     * posts through eventSink.
     */
    private val components: List<BaseView<E, S, VK>> by lazy {
        defineComponents().onEach { component ->
            component._activity = requireActivity() as AppCompatActivity
            component._eventDispatcher = eventSink
            component._viewKit = viewKit
        }
    }

    /**
     * With no components, states are still collected but reach nobody.
     */
    open fun defineComponents(): List<BaseView<E, S, VK>> = emptyList()

    abstract fun createViewModel(): VM

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    private val stateProvider: ApplicationStateProvider by inject()
}
