/*
 * Shows a list of stores for one brochure, fed by the view model's stores flow. It hides its whole
 * view when that flow yields an empty list or an error. The brochure id and tab flag come from the
 * arguments, or from saved state after recreation. Assigning publisherName or brochureId pushes
 * the value into the view model through observable delegates. The list stays hidden until showMap
 * sets mapShown, and all binding access is guarded because a view exists only between onCreateView
 * and onDestroyView.
 */
package app.storefinder

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import app.brochure9.BrochureId
import app.databinding.ListStatusBinding
import app.strings.ResourceStrings
import app.ui.base.Resource
import app.ui.dpToPx
import app.ui.postDelayed2 as postDelayed
import app.ui.setDebouncedClickListener
import app.ui.spacing.ItemSpacingDecoration
import app.util.getParcelableCompat
import app.venue.hours.StoreMapViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class BrochureStorefinderFragment : Fragment(), KoinComponent {

    /**
     * Resolved through Koin's viewModel delegate; it supplies the stores and receives searchText
     * and brochureId.
     */
    private val viewModel: StoreMapViewModel by viewModel()

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * made while no view exists do nothing to the UI.
     */
    private var binding: ListStatusBinding? = null
    /**
     * Gates the list's visibility in showStoreList; it becomes true only through showMap or
     * restored saved state, and is saved on recreation.
     */
    private var mapShown = false
    /**
     * When true, showStoreList turns off nested scrolling on the list.
     */
    private var inTab = false

    val storeStates get() = viewModel.mapState

    /**
     * afterChange runs only on assignment, so the initial empty name is never forwarded; each
     * later assignment updates the title if a view exists and always sets viewModel.searchText.
     */
    internal var publisherName: String by PublisherNameProperty("", this)
    private class PublisherNameProperty(initialValue: String, private val fragment: BrochureStorefinderFragment) : ObservableProperty<String>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            fragment.binding?.let { binding ->
                binding.textView.text = fragment.getString(R.string.storefinderTitleFor, newValue)
            }
            // Runs even without a view, so the search text follows the name whatever the lifecycle
            // state.
            fragment.viewModel.searchText = newValue
        }
    }

    /**
     * The default id is not sent to the view model; only the assignment in onViewCreated, or a
     * later one, forwards its string id.
     */
    private var brochureId: BrochureId by BrochureIdProperty(BrochureId(ResourceStrings.primary), this)
    private class BrochureIdProperty(initialValue: BrochureId, private val fragment: BrochureStorefinderFragment) : ObservableProperty<BrochureId>(
        initialValue
    ) {
        override fun afterChange(property: KProperty<*>, oldValue: BrochureId, newValue: BrochureId) {
            fragment.viewModel.brochureId = newValue.stringId
        }
    }

    companion object {

        private const val ARG_BROCHURE_ID = "brochureId"
        private const val ARG_IN_TAB = "isInTab"
        private const val STATE_IS_MAP_SHOWN = "isMapShown"

        /**
         * Both factories wrap the id in a BrochureId and store it with the tab flag; they differ
         * only in that flag (false here, true in newInTabInstance).
         */
        fun newInstance(brochureId: String): BrochureStorefinderFragment {
            val fragment = BrochureStorefinderFragment()
            val args = Bundle().apply {
                putParcelable(ARG_BROCHURE_ID, BrochureId(brochureId))
                putBoolean(ARG_IN_TAB, false)
            }
            fragment.arguments = args
            return fragment
        }

        fun newInTabInstance(brochureId: String): BrochureStorefinderFragment {
            val fragment = BrochureStorefinderFragment()
            val args = Bundle().apply {
                putParcelable(ARG_BROCHURE_ID, BrochureId(brochureId))
                putBoolean(ARG_IN_TAB, true)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListStatusBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key as the argument, so onViewCreated reads it from either bundle
        // with one lookup.
        outState.putParcelable(ARG_BROCHURE_ID, brochureId)
        outState.putBoolean(STATE_IS_MAP_SHOWN, mapShown)
        outState.putBoolean(ARG_IN_TAB, inTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state, when present, replaces the arguments entirely; both bundles carry the id
        // and tab flag under the same keys.
        val args = savedInstanceState ?: requireArguments()
        // A missing id falls back to ResourceStrings.primary; the assignment fires the delegate,
        // which sends the id to the view model.
        brochureId = BrochureId(args.getParcelableCompat(ARG_BROCHURE_ID, BrochureId::class.java)?.stringId ?: ResourceStrings.primary)
        inTab = args.getBoolean(ARG_IN_TAB)

        // On first creation mapShown keeps its current field value.
        if (savedInstanceState != null) {
            mapShown = savedInstanceState.getBoolean(STATE_IS_MAP_SHOWN)
        }

        binding?.let { binding ->
            binding.textView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.textView.setDebouncedClickListener { viewModel.openQuameBex() }
            binding.imageView.setDebouncedClickListener { viewModel.openQuameBex() }
        }

        // Bound to viewLifecycleOwner so updates stop with the view; loading and null states leave
        // the view as it is.
        viewModel.stores.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.LoadingResource -> {
                }
                is Resource.LoadedResource -> {
                    updateStores(it.data)
                }
                is Resource.ErrorResource -> {
                    // An error is handled like an empty result, so the fragment hides itself.
                    updateStores(emptyList())
                }
                null -> {
                }
            }
        }
    }

    /**
     * The 50 ms delay runs through the imported postDelayed helper; view? makes it do nothing if
     * the view is gone by then.
     */
    private fun hideAfterDelay() {
        postDelayed(50) {
            view?.visibility = View.GONE
        }
    }

    private fun showStoreList(stores: List<StoreState>) {
        binding?.let { binding ->
            binding.recyclerView?.apply {
                if (inTab) {
                    isNestedScrollingEnabled = false
                }
                // With data but mapShown false, takeIf yields null and the list is GONE; it shows
                // only after the map has been shown.
                visibility = View.VISIBLE.takeIf { mapShown } ?: View.GONE

                // Hide progressBar
                this@BrochureStorefinderFragment.binding?.progressBar?.visibility = View.GONE

                // A new adapter is built on each update and replaces the previous one.
                val brochureAdapter = BrochureGridAdapter()
                brochureAdapter.submitList(stores)
                adapter = brochureAdapter

                // Added only when none exists, so repeated updates don't stack spacing; 12 dp is
                // converted to pixels and used for both item and end spacing.
                if (itemDecorationCount == 0) addItemDecoration(with(this.resources) {
                    val spacing = 12f.dpToPx(this).toFloat()
                    ItemSpacingDecoration(spacing, endSpacing = spacing)
                })
            }
        }
    }

    private fun updateStores(stores: List<StoreState>) {
        // An empty list hides the whole view; any non-empty list goes to showStoreList.
        if (stores.size == 0) {
            hideAfterDelay()
        } else {
            showStoreList(stores)
        }
    }

    /**
     * Sets the flag so later updates keep the list visible, and shows the list now if a view
     * exists.
     */
    fun showMap() {
        mapShown = true
        binding?.let { binding ->
            binding.recyclerView?.apply {
                visibility = View.VISIBLE
            }
        }
    }
}
