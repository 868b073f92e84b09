/*
 * Binds a Compose fragment to a store. Events from Content(), presenters or the dispatcher go to
 * viewModel.sendEvent, and each state from viewModel.state is passed in turn to every presenter.
 * The first view creation attaches the presenters as lifecycle observers; later creations only
 * resume them, and each one restarts state collection. Destroying the view deactivates the
 * presenters.
 */
package app.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.mvi.EventHandler
import app.mvi.StoreBase
import app.ui.setComposeContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ViewModelFragment<E : Any, S : Any, VM : StoreBase<E, *, S>> : KoinFragment() {
    protected val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    /**
     * Handed to each presenter, so presenter events reach the view model the same way
     * dispatchEvent() does.
     */
    private val eventDispatcher = object : EventHandler<E> {
        override fun post(event: E) {
            viewModel.sendEvent(event)
        }
    }

    protected fun getEventDispatcher(): EventHandler<E> = eventDispatcher

    // Every presenter is bound to the host activity and this fragment's dispatcher on first use.
    private val presenters: List<EventPresenter<E, S>> by lazy {
        createPresenters().also { list ->
            for (presenter in list) {
                presenter._activity = requireActivity() as AppCompatActivity
                presenter._eventDispatcher = eventDispatcher
            }
        }
    }

    /**
     * Prevents adding the same presenters as lifecycle observers again when the view is recreated.
     */
    private var initialized = false
    private var collectJob: Job? = null

    open fun createPresenters(): List<EventPresenter<E, S>> = emptyList()

    @Composable
    abstract fun Content()

    protected fun dispatchEvent(event: E) = viewModel.sendEvent(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching the lazy property forces createViewModel() here, before super.onCreate, instead
        // of at first use.
        viewModel
        super.onCreate(savedInstanceState)
    }

    private fun attachPresenters() {
        for (presenter in presenters) {
            lifecycle.addObserver(presenter)
            presenter.resume()
        }
    }

    private fun restartPresenters() {
        for (presenter in presenters) {
            presenter.resume()
        }
    }

    private fun deactivatePresenters() {
        for (presenter in presenters) {
            presenter.deactivate()
        }
    }

    private fun startStateCollection() {
        // The job lives in the fragment's scope, not the view's, so without cancelling it a
        // recreated view would leave two collectors handing each state to the presenters twice.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            viewModel.state.collect { state ->
                for (presenter in presenters) {
                    // handleState suspends, so presenters run one after another for each state,
                    // and the next state waits until all have finished.
                    presenter.handleState(state)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (!initialized) {
            initialized = true
            attachPresenters()
        } else {
            restartPresenters()
        }
        startStateCollection()
        return ComposeView(requireContext()).apply {
            setComposeContent {
                this@ViewModelFragment.Content()
            }
            // Runs after the content is set but before the returned view is attached to its
            // container.
            onContentReady()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenters stay registered as observers; they are only marked inactive until the next
        // onCreateView resumes them.
        deactivatePresenters()
    }

    open fun onContentReady() {}
}
