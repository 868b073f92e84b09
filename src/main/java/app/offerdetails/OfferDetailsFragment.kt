/*
 * Shows an offer's detail items in a vertical RecyclerView and hands the linkout and share buttons
 * to the parent fragment, which must implement Container. The OpenOfferRequest comes in the
 * arguments set by newInstance, is read in setUp once the view exists, and is passed to each view
 * model call. Each loaded details emission goes to the adapter after view model filtering and,
 * unfiltered, to the container. Save-state changes from the view model are only stored while the
 * view lives and are acted on in onDestroy, where the container opens a linkout or share for the
 * saved or removed offer.
 */
package app.offerdetails

import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure9.OfferContext
import app.offer.ItemModel
import app.offer.OfferSaveState
import app.offer.OpenOfferRequest
import app.ui.base.Resource
import app.ui.compose.KoinFragment
import app.databinding.SimpleRecyclerBinding
import G8.ClickableTextDelegate
import G8.GalleryPagerDelegate
import G8.LanguageItemAdapterDelegate
import G8.MapOfferDelegate
import G8.OfferDetailsDelegate
import G8.PaddedTextDelegate
import G8.PriceDelegate
import G8.SaveOfferDelegate
import G8.SizedTextDelegate
import G8.SpacerDelegate
import G8.SubtitleDelegate
import G8.TextItemDelegate
import G8.TitleInfoDelegate
import app.util.getParcelableCompat
import pelvebex.BrochureLinkOpener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OfferDetailsFragment : KoinFragment(), KoinComponent {
    private var binding: SimpleRecyclerBinding? = null
    /**
     * Built anew in setUp, so each recreated view gets a fresh adapter and delegate set.
     */
    private lateinit var adapter: DelegateRecyclerViewAdapter<ItemModel>

    /**
     * This is only valid between onCreateView and onDestroyView, where binding is cleared.
     */
    private val requireBinding
        get() = requireNotNull(binding) { "Required value was null." }

    private lateinit var openOfferRequest: OpenOfferRequest
    private val shareService: BrochureLinkOpener by inject()
    private val offerDetailsViewModel: OfferDetailsViewModel by viewModel()

    /**
     * Throws if the fragment has no parent or the parent does not implement Container.
     */
    private val requireContainer: Container
        get() {
            return parentFragment as Container
        }

    /**
     * Latest save state from the clip flow; null until it emits, and read only in onDestroy.
     */
    private var pendingNavigation: OfferSaveState? = null

    private fun onLinkoutClicked(
        linkoutItemModel: ItemModel.LinkoutItemModel,
        openOfferRequest: OpenOfferRequest,
    ) {
        offerDetailsViewModel.onLinkoutClick(linkoutItemModel, openOfferRequest)
    }

    private fun onOfferShared(url: String) {
        shareService.openDocument(requireContext(), lifecycleScope, url)
    }

    private fun onClipToggled(
        buttonsItemModel: ItemModel.ButtonsItemModel,
        openOfferRequest: OpenOfferRequest,
    ) {
        offerDetailsViewModel.toggleClip(buttonsItemModel, openOfferRequest)
    }

    /**
     * The delegate lambdas read openOfferRequest only when a page scroll, save toggle or linkout
     * click happens, which is after the assignment below. All three observations use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setUp() {
        adapter = DelegateRecyclerViewAdapter(AdapterDelegateManager(
            GalleryPagerDelegate {
                offerDetailsViewModel.onPageScrolled(openOfferRequest)
            },
            SaveOfferDelegate { onClipToggled(it, openOfferRequest) },
            SubtitleDelegate(),
            ClickableTextDelegate { onLinkoutClicked(it, openOfferRequest) },
            LanguageItemAdapterDelegate(),
            SpacerDelegate(),
            SizedTextDelegate(),
            PaddedTextDelegate(),
            TextItemDelegate(),
            PriceDelegate(),
            TitleInfoDelegate(),
            MapOfferDelegate(),
            OfferDetailsDelegate()
        ))
        // Item animations are off, so list updates from submitList appear without animation.
        requireBinding.recyclerView.itemAnimator = null
        requireBinding.recyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireBinding.recyclerView.adapter = adapter

        // The !! throws if the fragment was created without this argument, for example not through
        // newInstance.
        openOfferRequest =
            requireArguments().getParcelableCompat(
                ARG_OPEN_OFFER_REQUEST,
                OpenOfferRequest::class.java
            )!!

        offerDetailsViewModel.getOfferDetails(openOfferRequest).observe(viewLifecycleOwner) { detailsResponse ->
            if (detailsResponse is Resource.LoadedResource) {
                // An empty adapter marks the first loaded emission for this view, so onOfferShown
                // is not repeated on later reloads; a recreated view has a new adapter and reports
                // it again.
                if (adapter.itemCount == 0)
                    offerDetailsViewModel.onOfferShown(openOfferRequest)

                adapter.submitList(
                    offerDetailsViewModel.filterDetailsItems(detailsResponse.data)
                )

                // The container gets every linkout item and only the first buttons item, or null
                // when there is none.
                requireContainer.showOfferItems(
                    onLinkoutClickListener = { offerDetailsViewModel.onLinkoutClick(it, openOfferRequest) },
                    onShareClickListener = { offerDetailsViewModel.shareOffer(it) },
                    linkoutItemModelList = detailsResponse.data.filterIsInstance<ItemModel.LinkoutItemModel>(),
                    buttonsItemModel = detailsResponse.data.filterIsInstance<ItemModel.ButtonsItemModel>().firstOrNull()
                )
            }
        }

        // Each emission overwrites the last, so only the latest save state decides navigation in
        // onDestroy.
        offerDetailsViewModel.observeClipChanges(openOfferRequest).asLiveData()
            .observe(viewLifecycleOwner) { pendingNavigation = it }

        // Null events are skipped; each non-null url is opened through the share service.
        offerDetailsViewModel.eventQueue.observe(viewLifecycleOwner) { it?.let { url ->
            onOfferShared(url)
        } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleRecyclerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        // openOfferRequest is set only in setUp, so it is unset if the view was never created.
        if (::openOfferRequest.isInitialized) {
            offerDetailsViewModel.onOfferClosed(openOfferRequest)
        }

        // Nothing happens if the clip flow never emitted. The when covers all three save states,
        // so a new state needs a branch here.
        pendingNavigation?.let {
            when (it) {
                is OfferSaveState.OfferSaved -> requireContainer.openLinkout(it.offerContext)
                is OfferSaveState.OfferRemoved -> requireContainer.openShare(it.offerContext)
                OfferSaveState.OfferSavedUnchanged -> Unit
            }
        }

        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets it and the delegate lambdas that capture this fragment be
        // dropped with the old view.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_OPEN_OFFER_REQUEST = "arg_open_offer_request"

        /**
         * Stores the request under the key that setUp reads back.
         */
        fun newInstance(
            openOfferRequest: OpenOfferRequest
        ) = OfferDetailsFragment().apply {
            val arguments = Bundle()
            arguments.putParcelable(ARG_OPEN_OFFER_REQUEST, openOfferRequest)
            this.arguments = arguments
        }
    }

    /**
     * showOfferItems can be called on each loaded emission, while openLinkout and openShare are
     * called at most once, from onDestroy.
     */
    interface Container {
        fun showOfferItems(
            onLinkoutClickListener: OnItemClickListener<ItemModel.LinkoutItemModel>,
            onShareClickListener: OnItemClickListener<ItemModel.ButtonsItemModel>,
            linkoutItemModelList: List<ItemModel.LinkoutItemModel>,
            buttonsItemModel: ItemModel.ButtonsItemModel?
        )
        fun openLinkout(offerContext: OfferContext)
        fun openShare(offerContext: OfferContext)
    }
}
