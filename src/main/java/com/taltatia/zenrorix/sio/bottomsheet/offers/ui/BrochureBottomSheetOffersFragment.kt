/*
 * Shows a brochure's small offers as a horizontal list, forwards offer clicks to the host activity
 * and reports them to tracking. onAttach injects dependencies and takes the host as its listeners.
 * onViewCreated builds the adapter, attaches it to the list and only then registers with the
 * presenter. Setting brochureId through loadOffers passes the id to the presenter. Assigning
 * offers refills the adapter, so it must happen after onViewCreated. hideSelf hides the view and
 * then tells the host.
 */
package com.taltatia.zenrorix.sio.bottomsheet.offers.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.shoppinglist.tracking.events.OfferClicked
import com.taltatia.zenrorix.sio.bottomsheet.offers.BrochureBottomSheetOffersContract
import com.taltatia.zenrorix.sio.bottomsheet.offers.domain.model.BottomSheetSmallOfferModel
import fr.taltatia.android.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates

class BrochureBottomSheetOffersFragment : Fragment(), BrochureBottomSheetOffersContract.View {

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var bottomSheetOffersAdapter: BrochureBottomSheetOffersAdapter

    @Inject
    lateinit var presenter: BrochureBottomSheetOffersContract.Presenter

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    /**
     * Every assignment is pushed to the presenter, including -1 when the intent has no id. The
     * presenter is injected in onAttach, so this must not be set earlier.
     */
    private var brochureId: Long by Delegates.observable(-1L) { _, _, newValue ->
        presenter.brochureId = newValue
    }

    private var dynamicBrochure: Boolean = false

    /**
     * The lookup runs once, on first access. Whatever it returns, including null if read before
     * the view exists, is kept from then on.
     */
    private val recyclerView: RecyclerView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<RecyclerView>(R.id.sioList)
    }

    private var onBrochureBottomSheetOfferSelectedListener: OnBrochureBottomSheetOfferSelectedListener? = null
    private lateinit var onHiddenListener: OnOffersFragmentHiddenListener

    /**
     * Each assignment gives the adapter a mutable copy of the list. Assigning before onViewCreated
     * throws, because the adapter is still uninitialized.
     */
    override var offers: List<BottomSheetSmallOfferModel> by Delegates.observable(ArrayList()) { _, _, new ->
        bottomSheetOffersAdapter.offerList = new.toMutableList()
    }

    override fun hideSelf() {
        // Hides the view after a 5 ms delay on the calling thread's looper. If the view is gone by
        // then, nothing is hidden and the host is not told.
        Handler().postDelayed({
            view?.apply {
                visibility = View.GONE
                onHiddenListener.onOffersFragmentHidden()
            }
        }, 5)
    }

    fun loadOffers() {
        // A missing activity or missing extras give -1 and false.
        brochureId = activity?.intent?.getLongExtra("id", -1L) ?: -1L
        dynamicBrochure = activity?.intent?.getBooleanExtra("isDynamic", false) ?: false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs first, so the injected fields exist before the listeners are set up and before
        // onViewCreated uses them.
        AppDependencyInjection.getComponent(context).inject(this)

        // This listener is optional. If the host does not implement it, clicks are still tracked
        // but not forwarded.
        if (context is OnBrochureBottomSheetOfferSelectedListener) {
            onBrochureBottomSheetOfferSelectedListener = context
        }

        // If the host does not implement this, the property stays uninitialized.
        if (context is OnOffersFragmentHiddenListener) {
            onHiddenListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.brochure_bottom_sheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bottomSheetOffersAdapter = BrochureBottomSheetOffersAdapter(imageLoader, presenter, impressionTracker)
        // Forwards the offer to the host, then tracks the click with a one-based position. For
        // example, the third card has adapter position 2 and is tracked as 3.
        bottomSheetOffersAdapter.onClickListener = { smallOfferModel, position ->
            onBrochureBottomSheetOfferSelectedListener?.onBrochureBottomSheetOfferSelected(smallOfferModel.id,
                    smallOfferModel.name, smallOfferModel.brochureId, smallOfferModel.page,
                    smallOfferModel.brandName, position, smallOfferModel.publisherId.toString(), "brochure_viewer_premium_panel")
            trackingEventNotifier.notifyEvent(OfferClicked("brochure_viewer_premium_panel", smallOfferModel.id, smallOfferModel.brochureId, smallOfferModel.publisherId, FeatureName.PremiumCard.krakenString, position + 1))
        }

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = bottomSheetOffersAdapter
        }

        // Registered last, so presenter callbacks that set offers find the adapter ready.
        presenter.setView(this)
    }

    /**
     * Allows the host activity to listen to events related to selection of a offer in this [com.taltatia.zenrorix.sio.bottomsheet.offers.ui.BrochureBottomSheetOffersFragment]
     *
     */
    interface OnBrochureBottomSheetOfferSelectedListener {

        /**
         * Called if a offer should be shown in detail
         *
         * @param offerId     id of the offer which should be shown in detail
         * @param name        the name of the offer
         * @param brochureId  brochure id
         * @param pageNumber  page number
         * @param publisherName name of the publisher
         */
        fun onBrochureBottomSheetOfferSelected(offerId: String, name: String, brochureId: Long, pageNumber: Int, publisherName: String?, position: Int, publisherId: String?, contentOrigin: String)
    }

    /**
     * Allows the host activity to listen to events related to the BrochureBottomSheetOffers Fragment gets hidden
     */
    interface OnOffersFragmentHiddenListener {
        /**
         * Called from hideSelf's delayed task, after the view is set to GONE.
         */
        fun onOffersFragmentHidden()
    }
}
