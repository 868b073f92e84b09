/*
 * Shows a grid of at most itemCount brochures loaded by EmptyScreenViewModel, and opens a brochure
 * through navigation when the view model emits an open event. newInstance stores the settings in
 * the arguments bundle, and lazy properties read them back on first use. onCreateView inflates the
 * binding, observes events, builds the adapter, collects state and then starts a load, so the
 * observers are in place before any state or event arrives. bindItem stores the last image view,
 * and openBrochure later reads it to get the preview URL.
 */
package app.brochures.empty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.baseUrl
import app.impression.ImpressionTracker
import app.navigation.params.BrochureSource
import app.navigation.params.QuameBexParams
import app.ui.base.Resource
import app.ui.compose.KoinFragment
import analytics.ScreenName as FeatureName
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.navigation.Transition
import databinding.BrochureListBinding
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import image.ImageBinder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.R

class BrochureListFragment : KoinFragment(), KoinComponent {

    companion object {
        /**
         * Every value goes into the arguments bundle, so a fragment that is recreated gets the
         * same settings back; the defaults of 6 items and no top padding match the fallbacks used
         * by the lazy readers below.
         */
        fun newInstance(
            callingFeature: FeatureName,
            itemCount: Int = 6,
            hasTopPadding: Boolean = false,
        ): BrochureListFragment = BrochureListFragment().apply {
            arguments = bundleOf(
                ITEM_COUNT_KEY to itemCount,
                CALLING_FEATURE_KEY to callingFeature,
                HAS_TOP_PADDING_KEY to hasTopPadding,
            )
        }

        private const val ITEM_COUNT_KEY = "itemCount"
        private const val CALLING_FEATURE_KEY = "callingFeature"
        private const val HAS_TOP_PADDING_KEY = "hasTopPadding"
    }

    /**
     * requireArguments throws if the fragment was not built with arguments, and the cast needs the
     * stored value to be a FeatureName, as newInstance puts it.
     */
    private val callingFeature: FeatureName by lazy { requireArguments().get(CALLING_FEATURE_KEY) as FeatureName }
    /**
     * The 6 applies only when there is no bundle at all; if a bundle exists without the key,
     * getInt returns 0 and no brochures are shown.
     */
    private val itemCount by lazy { arguments?.getInt(ITEM_COUNT_KEY) ?: 6 }
    private val hasTopPadding: Boolean by lazy { arguments?.getBoolean(HAS_TOP_PADDING_KEY) ?: false }

    private val brochuresService: ImpressionTracker by inject()

    private val viewModel: EmptyScreenViewModel by viewModel()

    private lateinit var adapter: DelegateRecyclerViewAdapter<GenericBrochure>

    private var binding: BrochureListBinding? = null

    // Image of the last clicked brochure, used for the tracker base URL
    private var imageView: TaltatiaImageView? = null

    /**
     * The column count comes from an integer resource, so it can differ by configuration; 2 is
     * used only when resources is null.
     */
    private val spanCount: Int by lazy {
        requireContext().resources?.getInteger(R.integer.grid_span_count) ?: 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BrochureListBinding.inflate(inflater, container, false)

        observeEvents()
        setUpRecyclerView()

        observeBrochures()

        // A retained view model that already holds state is not reloaded after recreation. A null
        // state or a first creation starts a load.
        if (savedInstanceState == null || viewModel.state.value == null) {
            viewModel.loadEmptyScreenBrochures()
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This throws if it is called before onCreateView or after onDestroyView, when binding is
     * null.
     */
    private fun getBinding() = binding!!

    private fun setUpRecyclerView() {
        val binder = ImageBinder<GenericBrochure.GenericBrochureState> { model, view, position ->
            bindItem(model, view, position)
        }

        val itemClickListener = OnItemClickListener<GenericBrochure.GenericBrochureState> { model ->
            onItemSelected(model)
        }

        val delegate = BrochureListDelegate(
            binder,
            itemClickListener,
            brochuresService,
            callingFeature,
        )
        val delegateManager = AdapterDelegateManager(delegate)
        adapter = DelegateRecyclerViewAdapter(delegateManager)

        with(getBinding().brochuresList) {
            layoutManager = GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
            adapter = this@BrochureListFragment.adapter
            // This keeps up to 20 off-screen item views ready, so scrolling back does not rebind
            // them.
            setItemViewCacheSize(20)
            addItemDecoration(BrochureItemDecoration(context, hasTopPadding))
        }

        // The shopping planner views are hidden only when the calling feature is the shopping
        // planner itself.
        if (callingFeature == FeatureName.ShoppingPlanner) hideShoppingPlannerViews()
    }

    private fun bindItem(
        model: GenericBrochure.GenericBrochureState,
        view: TaltatiaImageView,
        position: Int,
    ) {
        // The view is kept so that openBrochure can read its image base URL as the preview.
        imageView = view
        // Feature name is overwritten with this fragment's calling feature before the event is
        // built.
        viewModel.onBrochureClicked(model.copy(featureName = callingFeature), position)
    }

    private fun onItemSelected(model: GenericBrochure.GenericBrochureState) {
        viewModel.onToggleFavorite(model)
    }

    private fun hideShoppingPlannerViews() {
        // Safe calls skip any of these views that the binding holds as null.
        getBinding().shoppingPlannerDivider?.isGone = true
        getBinding().shoppingPlannerCard?.isGone = true
        // A percent of 0 moves the guideline to the start edge, taking back the space of the
        // hidden card.
        getBinding().shoppingPlannerGuideline?.setGuidelinePercent(0.0f)
    }

    private fun openBrochure(openBrochureEvent: BrochureEvent.OpenBrochureEvent) {
        navigatorController.navigateWithParams(
            QuameBexParams(
                openBrochureEvent.brochureId,
                openBrochureEvent.isDynamic,
                openBrochureEvent.source,
                openBrochureEvent.adFormat,
                openBrochureEvent.placement,
                sourceElement = "brochure",
                sourceFeature = openBrochureEvent.sourceFeature,
                cameFrom = BrochureSource.OtherBrochure,
                previewUrl = imageView?.image?.baseUrl ?: "",
                badge = openBrochureEvent.badge,
            ),
            QuameBexParams::class.java,
            null,
            null,
            Transition.NONE,
        )
    }

    private fun observeEvents() {
        // Observing with viewLifecycleOwner ties delivery to the current view; event types other
        // than OpenBrochureEvent are ignored here.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is BrochureEvent.OpenBrochureEvent -> openBrochure(event)
                else -> Unit
            }
        }
    }

    private fun showLoadingIndicator() {
        getBinding().emptyLoadingProgressBar.visibility = View.VISIBLE
    }

    private fun onErrorShown() {
        // Errors are not shown
    }

    private fun showBrochures(content: List<GenericBrochure>) {
        getBinding().apply {
            emptyLoadingProgressBar.visibility = View.GONE
            brochuresList.visibility = View.VISIBLE
            // Nested scrolling is turned off on both the list and the outer scroll view.
            brochuresList.isNestedScrollingEnabled = false
            contentScrollView.isNestedScrollingEnabled = false
        }
        adapter.submitList(content)
    }

    private fun observeBrochures() {
        val flow = viewModel.state
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collect { state ->
                when (state) {
                    null -> Unit
                    is Resource.LoadedResource -> showBrochures(
                        state.data.take(itemCount),
                    )

                    is Resource.LoadingResource -> showLoadingIndicator()
                    is Resource.ErrorResource -> onErrorShown()
                }
            }
        }
    }
}
