/*
 * Shows a three-column grid of suggested publishers from the view model, lets the user toggle
 * favorites, and reports the outcome to the host activity through PublishersEvents. onAttach
 * requires the host to implement that interface, and onCreateView builds the views, labels the
 * bottom button, observes the publishers flow and starts the load. A loading state shows the empty
 * container. A non-empty list installs an adapter and ties the button's enabled state to
 * hasFavorites, while an empty or failed list calls the host's onRetry. Views exist only between
 * onCreateView and onDestroyView.
 */
package com.taltatia.zenrorix.onboarding

import analytics.ScreenName
import app.ui.compose.KoinFragment
import app.databinding.RecyclerBinding
import app.tracking.event.ElementActionEvent
import app.onboarding.GridDividerDecoration
import app.onboarding.PublishersEvents
import onboarding.SuggestedPublishers
import app.onboarding.SyteLorViewModel
import interests.ProductInterests
import app.ui.base.Resource
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking2.TrackingEventProcessor
import app.ui.setDebouncedClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.feature.notifications.onboarding.domain.usecase.ShouldShowCustomNotificationPermissionScreenUseCase
import com.taltatia.zenrorix.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class FavoritesOnboardingFragment : KoinFragment(), ComposeScreen {

    override val component: PreferenceKey = createFullScreen("onboarding_favorites")
    private val preferences: ProductInterests by inject()
    private val tracker: TrackingEventProcessor by inject()
    private val viewModel: SyteLorViewModel by viewModel()
    private val permissionUseCase: ShouldShowCustomNotificationPermissionScreenUseCase by inject()

    private var _binding: RecyclerBinding? = null
    /**
     * Throws if read outside the view lifecycle, so code that may run after onDestroyView uses
     * _binding? instead.
     */
    private val binding get() = _binding!!

    private lateinit var listener: PublishersEvents
    private var adapter: SuggestedPublisherListAdapter? = null
    /**
     * Keeps the running hasFavorites collection, so rebinding can cancel it and only one collector
     * drives the button.
     */
    private var hasFavoritesJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than on the first click; listener is lateinit, so it must be
        // set before any callback runs.
        listener = context as? PublishersEvents
            ?: throw ClassCastException("$context must implement ${PublishersEvents::class}")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecyclerBinding.inflate(inflater, container, false)

        binding.button.setDebouncedClickListener(::onLocalDealsClick)

        binding.list.setHasFixedSize(true)

        // The same span count feeds the layout manager and the divider decoration, so dividers
        // line up with the columns.
        val spanCount = 3
        val layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        val edgeDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        binding.list.addItemDecoration(GridDividerDecoration(divider, edgeDivider, spanCount))

        // Uses the more-custom label when the user already has interests or the custom
        // notification permission screen should show, and the finish label otherwise.
        val bottomActionRes = if (preferences.hasInterests() || permissionUseCase.shouldShow()) {
            R.string.onboarding_bottom_action_more_custom
        } else {
            R.string.onboarding_bottom_action_finish
        }
        binding.button.setText(bottomActionRes)

        // Observes with the view's lifecycle; bindPublishers still reaches the
        // views through _binding? in case the view is gone. An error is shown the same way as an
        // empty result.
        viewModel.publishers.asLiveData().observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.LoadingResource -> showEmptyViews()
                is Resource.LoadedResource -> bindPublishers(it.data)
                is Resource.ErrorResource -> bindPublishers(SuggestedPublishers(emptyList()))
            }
        })

        // Runs on every view creation, so a view rebuilt from the back stack loads the publishers
        // again.
        viewModel.loadSyteLor()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws and every _binding? access in late callbacks does nothing.
        _binding = null
    }

    /**
     * The view argument is unused; the signature only matches the debounced click listener.
     */
    private fun onLocalDealsClick(view: View) {
        continueOnboarding()
    }

    private fun continueOnboarding() {
        // The tracking event is sent before the host is told to move on.
        tracker.track(ElementActionEvent(feature = ScreenName.OnboardingFavorites, element = "continue_button"))
        listener.onSelect()
    }

    private fun notifySkipped() {
        listener.onRetry()
    }

    private fun bindPublishers(syteLor: SuggestedPublishers) {
        // The loading container is hidden in both branches, including the empty one.
        _binding?.container?.isVisible = false
        if (syteLor.publishers.isEmpty()) {
            // With no publishers the grid never appears; the host is notified through onRetry.
            notifySkipped()
        } else {
            // Each loaded emission replaces the adapter, and the list takes the new one.
            adapter = SuggestedPublisherListAdapter(
                requireContext(),
                syteLor,
                ::onFavoriteToggled,
            ).also { _binding?.list?.adapter = it }
            _binding?.list?.isVisible = true
            hasFavoritesJob?.cancel()
            // Launched in the view lifecycle scope, so collection also stops when the view is
            // destroyed.
            hasFavoritesJob = viewLifecycleOwner.lifecycleScope.launch { viewModel.hasFavorites.collect(ButtonEnabledCollector()) }
        }
    }

    private fun onFavoriteToggled(checked: Boolean) {
        // The checked value is ignored; every toggle, on or off, calls enableFavorites.
        viewModel.enableFavorites()
    }

    private fun showEmptyViews() {
        // Reached only from the observer bound to viewLifecycleOwner, so the view exists here.
        binding.container.isVisible = true
        binding.list.isVisible = false
    }

    private inner class ButtonEnabledCollector : FlowCollector<Boolean> {
        /**
         * Each hasFavorites value becomes the continue button's enabled state.
         */
        override suspend fun emit(value: Boolean) = setContinueEnabled(value)
        suspend fun setContinueEnabled(enabled: Boolean) {
            // The view may already be destroyed while the flow is still collected
            _binding?.button?.isEnabled = enabled
        }
    }

    companion object {
        /**
         * Takes no arguments and puts nothing into the fragment's arguments bundle.
         */
        fun create(): FavoritesOnboardingFragment = FavoritesOnboardingFragment()
    }
}
