/*
 * Loads suggested products from the view model and shows a loading container until they arrive,
 * then renders them as checkable chips whose checked ids go back to the view model. The view
 * model's state reaches the UI through a LiveData observer tied to the view lifecycle, and once
 * chips are shown a separate collection of hasFavorites enables the main button. Both buttons
 * record a tracking event and then ask the host, which must implement PublishersEvents, to
 * refresh. An error is turned into an empty result, and an empty result dismisses the screen
 * through the same host.
 */
package com.taltatia.zenrorix.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import analytics.ScreenName
import app.ui.compose.KoinFragment
import com.taltatia.feature.notifications.onboarding.domain.usecase.ShouldShowCustomNotificationPermissionScreenUseCase
import com.taltatia.zenrorix.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.databinding.ChipFilterBinding
import app.tracking.event.ElementActionEvent
import app.ui.dpToPx
import app.ui.setDebouncedClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.ui.base.Resource
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.onboarding.PublishersEvents
import app.onboarding.SearchViewModel
import app.onboarding.SuggestedProducts
import app.tracking2.TrackingEventProcessor

@StabilityInferred(parameters = 0)
class SuggestedProductsFragment : KoinFragment(), ComposeScreen {

    companion object {
        fun create(): SuggestedProductsFragment = SuggestedProductsFragment()
    }

    override val component: PreferenceKey = createFullScreen("onboarding_favorites_product")

    private val tracker by inject<TrackingEventProcessor>()

    private val shouldShowUseCase by inject<ShouldShowCustomNotificationPermissionScreenUseCase>()

    private lateinit var listener: PublishersEvents
    private var _binding: ChipFilterBinding? = null
    /**
     * Holds the hasFavorites collection so that each new rendering cancels the previous collector
     * instead of adding another one.
     */
    private var favoritesJob: Job? = null
    /**
     * Only usable between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<SearchViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host lacks the callbacks, since clicks and the empty case
        // all call listener later.
        listener = context as? PublishersEvents
            ?: throw ClassCastException("$context must implement ${PublishersEvents::class}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ChipFilterBinding.inflate(inflater, container, false)
        with(binding) {
            textSmall.setDebouncedClickListener { onSkipClicked(it) }
            button.setDebouncedClickListener { onSeeBrochuresClicked(it) }
            // The label is chosen once, when the view is created.
            val buttonTextRes = if (shouldShowUseCase.shouldShow()) {
                R.string.onboarding_activate_notifications_button_activate_notifications
            } else {
                R.string.onboarding_button_see_brochures
            }
            button.setText(buttonTextRes)
            // The checked ids are the chip ids that createChip sets to each item's index, so
            // checking the first and third chips sends [0, 2].
            chips.setOnCheckedStateChangeListener { group, checkedIds -> onChipsChecked(group, checkedIds) }
        }
        // Scoped to viewLifecycleOwner so updates stop at onDestroyView, before _binding is
        // cleared.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.LoadingResource -> showLoading()
                is Resource.LoadedResource -> showSuggestedProducts(it.data)
                is Resource.ErrorResource -> showSuggestedProducts(SuggestedProducts(emptyList(), emptyList()))
                // A null state leaves the view unchanged.
                null -> Unit
            }
        }
        // Runs after the observer is registered, on every view creation.
        viewModel.loadSuggestedProducts()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onSkipClicked(view: View) {
        trackClick(element = "skip")
    }

    private fun onSeeBrochuresClicked(view: View) {
        trackClick(element = "see_brochures_button")
    }

    private fun onChipsChecked(group: ChipGroup, checkedIds: List<Int>) {
        viewModel.toggleCheckedFavorites(checkedIds)
    }

    private fun showSuggestedProducts(suggestedProducts: SuggestedProducts) {
        with(binding) {
            // The loading container is hidden in both branches.
            container.isVisible = false
            if (suggestedProducts.items.isEmpty()) {
                Logger.log("Didn't get any suggested products!")
                listener.onDismiss()
            } else {
                // Clears earlier chips so a repeated Loaded state does not duplicate them.
                chips.removeAllViews()
                suggestedProducts.items.forEachIndexed { counter, suggestedProductItem ->
                    val suggestedProductIsSelected = suggestedProducts.selections
                        .any { it.value == suggestedProductItem.id }
                    val chip = createChip(
                        title = suggestedProductItem.id,
                        order = counter,
                        isChecked = suggestedProductIsSelected
                    )
                    chips.addView(chip)
                }
                chips.isVisible = true

                favoritesJob?.cancel()
                // Uses the view lifecycle scope, so collection ends with the view as well as on
                // the next rendering.
                favoritesJob = viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.hasFavorites.collect { binding.button.isEnabled = it }
                }
            }
        }
    }

    private fun showLoading() {
        binding.container.isVisible = true
    }

    private fun trackClick(element: String) {
        tracker.track(
            ElementActionEvent(
                feature = ScreenName.OnboardingFavoritesProduct,
                element = element
            )
        )
        // Skip and see brochures differ only in the element string; both then trigger onRefresh.
        listener.onRefresh()
    }

    private fun createChip(title: String, order: Int, isChecked: Boolean): Chip {
        val chip = layoutInflater.inflate(R.layout.suggested_product_chip, binding.chips, false) as Chip
        chip.text = title
        // The id is the item's position, and the tag follows the same pattern, so order 2 gives
        // the tag "chip2".
        chip.id = order
        chip.tag = "chip" + order
        chip.isChecked = isChecked
        // Checked chips get a 2dp stroke and the others 1dp, converted to pixels. The width is set
        // only here, so later toggling does not change it.
        chip.chipStrokeWidth = (if (isChecked) 2f else 1f).dpToPx(chip.resources).toFloat()
        return chip
    }
}
