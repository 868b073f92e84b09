/*
 * Shows the suggested publishers as a horizontal carousel whose taps toggle a favourite through
 * the ViewModel. It also sends a carousel impression event. In onCreateView it sets up the binding
 * and adapter, sends each item list from the ViewModel to the adapter, and watches whether the
 * carousel has items. trackImpression runs on three triggers: a change in visibility, onResume and
 * setUserVisibleHint. It sends an event only when the carousel has items, the fragment is resumed
 * and visible to the user, and the bottom navigation is on FAVORITES.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem
import com.taltatia.zenrorix.tracking.events.ui_interaction.FavoriteCarouselImpression
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter

import de.zenrorix.android.databinding.FragmentFavouriteSuggestedPublisherCarouselBinding

import javax.inject.Inject

class SuggestedPublisherCarouselFragment :
    BaseMvvmFragment<SuggestedPublisherCarouselViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): SuggestedPublisherCarouselFragment =
            SuggestedPublisherCarouselFragment()
    }

    @Inject
    lateinit var bottomNavigationEventBus: BottomNavigationEventBus
    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    override val viewModelType = SuggestedPublisherCarouselViewModel::class.java

    private lateinit var binding: FragmentFavouriteSuggestedPublisherCarouselBinding

    /**
     * The cast only works after onCreateView has set binding and installed the
     * DelegateRecyclerViewAdapter. Reading it earlier throws, because binding is lateinit.
     */
    private val adapter: DelegateRecyclerViewAdapter<SuggestedPublisherItem>
        get() = binding.suggestedPublisherCarousel.adapter
                as DelegateRecyclerViewAdapter<SuggestedPublisherItem>

    /**
     * Visible means loaded with items: loading and error give an empty list. distinctUntilChanged
     * means repeated equal emissions don't trigger tracking again. Lazy because viewModel must be
     * available first.
     */
    private val carouselVisibleLiveData: LiveData<Boolean> by lazy {
        viewModel.suggestedPublisherItems.map { it.isNotEmpty() }.distinctUntilChanged()
    }

    private fun trackImpression() {
        // All three conditions must hold at the same moment. Since any one trigger alone is not
        // enough, each of the three callers checks them again.
        if (carouselVisibleLiveData.value == true && userVisibleHint && isResumed) {
            // This stops the event when the fragment is resumed but another bottom navigation
            // section is showing.
            if (bottomNavigationEventBus.visitedSection == BottomNavigationSection.FAVORITES) {
                trackingEventNotifier.notifyEvent(FavoriteCarouselImpression())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavouriteSuggestedPublisherCarouselBinding.inflate(inflater,
            container,
            false)
        binding.viewModel = viewModel
        // The view lifecycle owner lets LiveData in the layout expressions update the views, and
        // it stops that when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.suggestedPublisherCarousel.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The click lambda calls requireActivity() only when the tap comes, while the fragment
            // is attached.
            adapter = DelegateRecyclerViewAdapter(
                AdapterDelegateManager(
                    SuggestedPublisherCarouselAdapterDelegate { item ->
                        viewModel.toggleFavorite(item,
                            requireActivity())
                    }
                )
            )
        }

        // During loading and on error this list is empty, so the adapter clears the carousel then.
        viewModel.suggestedPublisherItems.observe(viewLifecycleOwner, Observer<List<SuggestedPublisherItem>> {
            val list = it
            adapter.submitList(list)
        })

        // This observer is only used for impression tracking.
        carouselVisibleLiveData.observe(viewLifecycleOwner, Observer {
            trackImpression()
        })

        return binding.root
    }

    /**
     * Covers the case where the items arrived while the fragment was not yet resumed.
     */
    override fun onResume() {
        super.onResume()
        trackImpression()
    }

    /**
     * Covers the case where the fragment becomes visible in a pager after it is already resumed
     * and loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        trackImpression()
    }
}
