/*
 * Shows one offer's details as a vertical list of typed rows and sends user actions back to
 * OfferDetailsViewModel. The fragment reads an OpenOfferRequest from its arguments and passes it
 * to every view-model query and click handler. It then renders the LiveData streams it gets back:
 * a title sent to the host Container, the row list, save or remove changes, share requests, link
 * URLs and snackbar notifications. Share requests become a system chooser, sometimes wired to
 * SharingReceiver, and links go through OverlayLinkHandler. The latest save or removal is reported
 * to the host only when the fragment is destroyed.
 */
package com.taltatia.zenrorix.sio.details

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.brochure_viewer.overlays.OverlayLinkHandler
import com.taltatia.zenrorix.mvvm.NotificationEvent
import com.taltatia.zenrorix.mvvm.Resource
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsButtonsAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsDealAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsGalleryAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsHeaderTextAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsLinkoutAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsMediumTextAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsPricesAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsProductAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsSeparatorAdapterDelegate
import com.taltatia.zenrorix.sio.details.adapter.OfferDetailsTextAdapterDelegate
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.ButtonsItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferDetailsListItemModel.LinkoutItemModel
import com.taltatia.zenrorix.sio.details.domain.model.OfferSavedEvent
import com.taltatia.zenrorix.sio.details.domain.model.OpenOfferRequest
import com.taltatia.zenrorix.sio.details.domain.model.ShareEvent
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.google.android.material.snackbar.Snackbar
import de.zenrorix.android.databinding.FragmentOfferDetailsBinding
import fr.taltatia.android.R
import javax.inject.Inject

class OfferDetailsFragment : BaseMvvmFragment<OfferDetailsViewModel>() {

    companion object Launch {
        const val TAG = "OfferDetailsFragment"
        const val ARG_REQUEST = "arg_open_offer_request"
        /**
         * Stores the request as a Parcelable under ARG_REQUEST; initViews reads it back with a
         * non-null assertion, so the fragment must be created through this factory or with
         * equivalent arguments.
         */
        fun newInstance(openOfferRequest: OpenOfferRequest) = OfferDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_REQUEST, openOfferRequest)
            }
        }

        // Devices from these manufacturers don't even broadcast normal share intents :)
        private val MANUFACTURERS_WITHOUT_SHARE_BROADCAST = listOf("huawei")
    }

    /**
     * Callbacks the host activity provides: the header text is pushed on each non-null title
     * emission, while the shopping-list callbacks fire at most once, from onDestroy.
     */
    interface Container {
        fun showOfferHeader(header: String)
        fun onOfferSavedToShoppingList(offerId: String, pageNumber: Int)
        fun onOfferRemovedFromShoppingList(offerId: String, pageNumber: Int)
    }

    override val viewModelType: Class<OfferDetailsViewModel>
        get() = OfferDetailsViewModel::class.java

    @Inject
    lateinit var overlayLinkHandler: OverlayLinkHandler
    @Inject
    lateinit var deviceUtils: DeviceUtils

    private lateinit var adapter: DelegateRecyclerViewAdapter<OfferDetailsListItemModel>
    private lateinit var binding: FragmentOfferDetailsBinding
    private lateinit var container: Container
    /**
     * Only the newest event is kept, so saving and then removing the offer during one visit
     * reaches the host as a single OfferRemoved.
     */
    private var lastOfferSavedEvent: OfferSavedEvent? = null
    private lateinit var openOfferRequest: OpenOfferRequest
    /**
     * The container is set only when the attached context implements Container; otherwise the
     * lateinit field stays unset and any later use of it throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Container)?.let { container = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOfferDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    @SuppressLint("WrongConstant")
    private fun initViews() {
        // Each delegate renders one row model type. The click lambdas read openOfferRequest when
        // they are invoked, not when they are built, so assigning it further down is enough: rows
        // only arrive through observers registered after that assignment.
        adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                OfferDetailsGalleryAdapterDelegate {
                    viewModel.onPageSelected(openOfferRequest)
                },
                OfferDetailsButtonsAdapterDelegate(
                    object :
                        OnItemClickListener<ButtonsItemModel> {
                        override fun onItemClick(model: ButtonsItemModel) {
                            viewModel.onSaveClick(model, openOfferRequest)
                        }
                    },
                    object :
                        OnItemClickListener<ButtonsItemModel> {
                        override fun onItemClick(model: ButtonsItemModel) {
                            viewModel.onShareClick(model)
                        }
                    }
                ),
                OfferDetailsLinkoutAdapterDelegate(
                    object :
                        OnItemClickListener<LinkoutItemModel> {
                        override fun onItemClick(model: LinkoutItemModel) {
                            viewModel.onLinkoutClick(model, openOfferRequest)
                        }
                    }
                ),
                OfferDetailsSeparatorAdapterDelegate(),
                OfferDetailsTextAdapterDelegate(),
                OfferDetailsMediumTextAdapterDelegate(),
                OfferDetailsHeaderTextAdapterDelegate(),
                OfferDetailsPricesAdapterDelegate(),
                OfferDetailsProductAdapterDelegate(),
                OfferDetailsDealAdapterDelegate()
            )
        )

        binding.offerDetailsList.apply {
            // With no item animator, list updates from submitList redraw the changed rows without
            // change or move animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@OfferDetailsFragment.adapter
        }

        // We need the requested id to react only on changes for this current offer
        openOfferRequest = requireArguments().getParcelable<OpenOfferRequest>(ARG_REQUEST)!!
        // Null titles are skipped, and every non-null title is forwarded to the host for its
        // header.
        viewModel.getOfferTitle(openOfferRequest).observe(viewLifecycleOwner, Observer { title ->
            title?.let {
                container.showOfferHeader(title)
            }
        })
        // Only loaded resources update the list, and other Resource states leave the current rows
        // in place. The data is cast unchecked to the row model list.
        viewModel.getOfferDetails(openOfferRequest).observe(viewLifecycleOwner, Observer { resource ->
            if (resource is Resource.LoadedResource<*>) {
                if (adapter.itemCount == 0) {
                    // we use the initial emit of the offer as an indicator to fire up the offer shown tracking
                    viewModel.onOfferShown(openOfferRequest)
                }
                adapter.submitList(resource.data as List<OfferDetailsListItemModel>)
            }
        })

        // Save-state changes are only remembered here; they are handed to the container in
        // onDestroy.
        viewModel.getOfferSavedChange(openOfferRequest)
            .observe(viewLifecycleOwner, Observer<OfferSavedEvent> { event ->
                lastOfferSavedEvent = event
            }
        )


        viewModel.sharingEvents.observe(viewLifecycleOwner, Observer<ShareEvent> { shareEvent ->
            shareEvent?.let {
                showSharingDialog(shareEvent)
            }
        })

        viewModel.linkoutEvents.observe(viewLifecycleOwner, Observer<String?> { url ->
            url?.let {
                goToUrl(it)
            }
        })

        // Only snackbar events are shown, and any other event type is ignored. The action button
        // is added only when both its label and its callback are present.
        viewModel.notificationEvents.observe(viewLifecycleOwner, Observer<NotificationEvent> { event ->
            when (event) {
                is NotificationEvent.SnackbarResourceEvent -> {
                    val snackbar = Snackbar.make(
                        binding.root,
                        event.message,
                        Snackbar.LENGTH_SHORT
                    )
                    if (event.action != null && event.actionCallback != null) {
                        snackbar.setAction(event.action) {
                            event.actionCallback?.invoke()
                        }
                    }
                    snackbar.show()
                }
                else -> {}
            }
        })
    }

    /**
     * Builds a plain-text ACTION_SEND intent from the event text and opens a system chooser. Where
     * supported, the chooser gets an IntentSender for SharingReceiver that carries the offer
     * request, so the share can be recorded when a target is picked. Otherwise onOfferShared is
     * called right after the chooser opens.
     */
    private fun showSharingDialog(shareEvent: ShareEvent) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareEvent.text)
            type = "text/plain"
        }
        val dialogTitle = getString(R.string.sio_sharing_dialog_title)
        // The manufacturer name is lowercased with a fixed locale before the lookup, so a device
        // reporting "HUAWEI" matches the "huawei" entry and takes the fallback branch.
        val manufacturerSupportsSharingReceiver =
            deviceUtils.deviceManufacturer.lowercase(LocaleUtils.PROGRAMMATIC_LOCALE) !in MANUFACTURERS_WITHOUT_SHARE_BROADCAST
        // Intent.createChooser with an IntentSender exists only from API 22 (LOLLIPOP_MR1), so
        // older devices also use the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && manufacturerSupportsSharingReceiver) {
            val receiverIntent = Intent(activity, SharingReceiver::class.java).apply {
                putExtras(OpenOfferRequest.getBundleFromOpenOfferRequest(openOfferRequest))
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending broadcast for
            // SharingReceiver and replaces its extras, so the receiver sees the offer that was
            // shared last.
            val broadcast = PendingIntent.getBroadcast(
                activity,
                0,
                receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Only ShareException is caught here; it is logged through Hipster and sent, and any
            // other exception from startActivity propagates.
            try {
                startActivity(
                    Intent.createChooser(
                        shareIntent,
                        dialogTitle,
                        broadcast.intentSender
                    )
                )
            } catch (shareException: ShareException) {
                Hipster.e(shareException, "No app found to handle share intent").send()
            }
        } else {
            try {
                // The onOfferShared call below runs only if opening the chooser did not throw. It
                // counts the share as soon as the chooser opens, even if the user then dismisses
                // it.
                startActivity(Intent.createChooser(shareIntent, dialogTitle))
                // The SharingReceiver is not used here, so the offer shared event is triggered directly.
                viewModel.onOfferShared(openOfferRequest)
            } catch (shareException: ShareException) {
                Hipster.e(shareException, "No app found to handle share intent").send()
            }
        }
    }

    /**
     * Hands the URL to OverlayLinkHandler together with the fragment's lifecycleScope and an
     * explicit HomeActivity intent; the handler decides how the link is opened.
     */
    private fun goToUrl(url: String) {
        overlayLinkHandler.handleLink(
            requireContext(), lifecycleScope, url,
            Intent(activity, HomeActivity::class.java)
        )
    }

    override fun onDestroy() {
        // The check covers a fragment destroyed before initViews ran, when the request was never
        // read and there is no offer to report as closed.
        if (::openOfferRequest.isInitialized) {
            viewModel.onOfferClose(openOfferRequest)
        }
        // The last remembered save change is reported once to the host with its offer id and page;
        // any other event kind, or no event at all, reports nothing.
        lastOfferSavedEvent?.let { event ->
            when (event) {
                is OfferSavedEvent.OfferSaved ->
                    container.onOfferSavedToShoppingList(event.offerId, event.page)
                is OfferSavedEvent.OfferRemoved ->
                    container.onOfferRemovedFromShoppingList(event.offerId, event.page)
                else -> {}
            }
        }
        super.onDestroy()
    }
}
