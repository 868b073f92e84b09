/*
 * Shows a horizontal list of similar brochures fed by the view model's brochures flow, and hides
 * its surrounding container when that list turns out empty. The host assigns
 * brochureAndPublisherId, which is forwarded to the view model, and publisherName, which fills the
 * title text. Brochure clicks from the adapter go to parentListener, which falls back to the
 * parent fragment. An empty result, whether loaded or from an error, hides the parent view after a
 * delay and notifies the HiddenListener host. visibilityState exposes the view model's visibility
 * flow.
 */
package brochure.viewer.ui

import app.R
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.Resource
import app.brochure.model.SimilarBrochure
import com.taltatia.images.view.TaltatiaImageView
import app.databinding.RecyclerWithTextBinding
import app.brochure14.BrochureAndPublisherId
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.impression.ImpressionTracker
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.daldabex.DaldaBexViewModel
import app.strings.ResourceStrings
import app.tracking.model.ExternalTracking
import app.ui.postDelayed2
import kotlinx.coroutines.flow.StateFlow

internal class BrochureListFragment : Fragment(), KoinComponent {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * becomes a no-op while no view exists.
     */
    private var binding: RecyclerWithTextBinding? = null

    private val repository by inject<ImpressionTracker>()
    /**
     * Rebuilt in every onViewCreated, where the current parentListener is attached to the new
     * instance.
     */
    private lateinit var adapter: DaldaBexAdapter

    /**
     * The getter returns the assigned listener, or the parent fragment if it implements
     * BrochureClickListener, or null. The setter passes a non-null value to the adapter once the
     * lifecycle is at least CREATED; otherwise onViewCreated attaches it later.
     */
    var parentListener: BrochureClickListener? = null
        get() = field ?: parentFragment as? BrochureClickListener
        set(value) {
            field = value
            if (lifecycle.currentState.isAtLeast(
                    Lifecycle.State.CREATED
                ) && value != null
            ) {
                adapter.brochureListener = value
            }
        }

    private val viewModel by viewModel<DaldaBexViewModel>()

    /**
     * Only assignments after construction reach the view model, because the observable callback
     * does not run for the default built from ResourceStrings.
     */
    internal var brochureAndPublisherId: BrochureAndPublisherId by
    Delegates.observable(BrochureAndPublisherId(BrochureId(ResourceStrings.primary), PublisherId(ResourceStrings.secondary))) { _, _, newValue ->
        viewModel.brochureAndPublisherId = newValue
    }

    /**
     * The formatted title is written only while a binding exists; a name set with no view is
     * stored but not shown.
     */
    internal var publisherName: String by
    Delegates.observable("") { _, _, newValue ->
        binding?.textView?.text = getString(R.string.premium_panel_title, newValue)
    }

    /**
     * Looked up once on first use and then cached; it is null if the parent does not implement
     * HiddenListener.
     */
    private val host by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment as? HiddenListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerWithTextBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter.brochureListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gets the injected impression tracker.
        adapter = DaldaBexAdapter(repository)

        // Set click listener on adapter
        parentListener?.let { adapter.brochureListener = it }

        // Setup
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = this@BrochureListFragment.adapter
        }

        // Update the list whenever the brochures resource changes
        viewModel.brochuresFlow.asLiveData().observe(this) { it ->
            when (it) {
                is Resource.LoadingResource -> {
                    // no action
                }
                is Resource.LoadedResource -> showBrochures(it.data)
                is Resource.ErrorResource -> showBrochures(emptyList())
                // Null and Loading emissions keep the current list; only Loaded and Error replace
                // it, and Error shows an empty list.
                null -> { // no action
                }
            }
        }
    }

    /**
     * Replaces the adapter data; each empty list schedules another hide.
     */
    private fun showBrochures(data: List<SimilarBrochure>) {
        adapter.dataSet = data
        if (data.isEmpty()) {
            scheduleHide()
        }
    }

    private fun scheduleHide() {
        // Runs 5_000 ms later and does nothing if the view is gone by then. It hides the root
        // view's parent rather than the root itself, then tells the host.
        postDelayed2(millis = 5_000) {
            view?.let {
                (it.parent as? View)?.visibility = View.GONE
                host?.onSimilarBrochuresHidden()
            }
        }
    }

    /**
     * Read through to the view model on every access.
     */
    val visibilityState: StateFlow<VisibilityState>
        get() = viewModel.visibilityFlow

    interface BrochureClickListener {
        fun onBrochureClicked(
            brochureId: String,
            isDynamic: Boolean,
            sourceType: String,
            sourceElement: String,
            sourceFeature: String,
            sourcePlacement: AdPlacement,
            sourceAdFormat: AdFormat,
            externalTracking: ExternalTracking?,
            imageView: TaltatiaImageView
        )
    }

    interface HiddenListener {
        fun onSimilarBrochuresHidden()
    }

    companion object {
        /**
         * Takes no arguments; callers set the ids and publisher name through the properties
         * afterwards.
         */
        fun newInstance() = BrochureListFragment()
    }
}
