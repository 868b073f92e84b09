/*
 * Shows a horizontal list of suggested publishers that is driven by OfferViewModel. onCreateView
 * builds the binding, the list and its adapter, then starts two coroutines tied to the view
 * lifecycle. One applies each ItemsState to view visibility and to the adapter's list, and the
 * other runs the favorites impression check on each trigger. Clicks go to viewModel.onItemClick,
 * and onScrollIdle runs when scrolling stops. The same impression check also runs from onResume
 * and setUserVisibleHint.
 */
package app.sytelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager as DelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import app.bottomsection.Section
import app.bottomsection.SectionNavigator
import app.databinding.ProgressListBinding
import app.favorites.tracking.FavoriteButtonImpression
import app.shelf.state.ItemsState
import app.tracking2.TrackingEventProcessor
import app.ui.compose.KoinFragment
import app.publisher.item.SuggestedPublisherItem
import app.ui.setVisibleOrGone
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class SyteLorFragment : KoinFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: ProgressListBinding

    private val viewModel by viewModel<OfferViewModel>()
    private val eventTracker by inject<TrackingEventProcessor>()
    private val tabState by inject<SectionNavigator>()

    /**
     * Relies on the adapter installed in onCreateView, so the cast works only after that call.
     */
    private val delegateAdapter
        get() = binding.recyclerView.adapter as DelegateRecyclerViewAdapter<SuggestedPublisherItem>

    private fun onPublisherClick(item: SuggestedPublisherItem) {
        viewModel.onItemClick(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressListBinding.inflate(inflater, container, false).apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Only the idle state is acted on; dragging and settling are ignored.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                viewModel.onScrollIdle()
                            }
                        }
                    }
                })
                adapter = DelegateRecyclerViewAdapter(
                    DelegateManager(
                        SuggestedPublisherDelegate(onClick = { onPublisherClick(it) }
                        )
                    )
                )
            }
        }

        // Collection runs in the view's lifecycle scope, so it stops once the view is destroyed
        // and never writes to a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsState().collect { state ->
                binding.root.apply {

                    // Example: Loaded with zero items hides the whole root, Empty shows it, and
                    // any other state hides it.
                    val isLoaded = (state is ItemsState.Loaded && state.items.isNotEmpty()) || state is ItemsState.Empty
                    setVisibleOrGone(isLoaded)
                }
                binding.textView.setVisibleOrGone(state is ItemsState.Loaded)
                binding.recyclerView.setVisibleOrGone(state is ItemsState.Loaded)
                // The progress bar shows for every state that is not Loaded, Empty included, while
                // the text and list stay hidden.
                binding.progressBar.setVisibleOrGone(state !is ItemsState.Loaded)
                // The list is submitted for every state, not only for Loaded.
                delegateAdapter.submitList(state.items)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted trigger runs the full check, so it tracks only if the conditions hold
            // at that moment.
            viewModel.impressionTriggers().let {
                it.collect {
                    trackFavoritesView()
                }
            }
        }
        return binding.root
    }

    // Tracks the impression only while this page is visible on the favorites section
    private fun trackFavoritesView() {
        // Each call that passes all four checks tracks one FavoriteButtonImpression, and nothing
        // here stops repeats across calls.
        if (!viewModel.isImpressionSuppressed() && userVisibleHint && isResumed && tabState.pendingSection == Section.FAVORITES)
            eventTracker.track(FavoriteButtonImpression())
    }

    override fun onResume() {
        // The super call comes first, so isResumed is already true when the check runs.
        super.onResume()
        trackFavoritesView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The super call comes first, so userVisibleHint holds the new value when the check reads
        // it.
        super.setUserVisibleHint(isVisibleToUser)
        trackFavoritesView()
    }

    companion object Factory {
        fun createFragment() = SyteLorFragment()
    }

}
