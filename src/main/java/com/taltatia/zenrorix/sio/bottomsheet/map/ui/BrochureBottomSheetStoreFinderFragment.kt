/*
 * Shows the store finder content of a brochure bottom sheet, either as a static map with one
 * store's details or as a horizontal carousel of store cards. onViewCreated attaches the view to
 * the presenter and reads the brochure id from the host activity's intent, and publisherName is
 * set from outside; when both are known, the id goes to the presenter. The presenter then calls
 * back through the contract methods initSingleView, initCarouselView, displayMarkerDetails and
 * hideSelf. Map header and title taps go to the host's OnMapClickListener, and the carousel list
 * stays hidden until lazyShowFilials is called.
 */
package com.taltatia.zenrorix.sio.bottomsheet.map.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.ab_test.FeatureFlag
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderContract
import com.taltatia.zenrorix.sio.bottomsheet.map.BrochureBottomSheetStoreFinderPresenter
import com.taltatia.zenrorix.storefinder.MarkerViewModel
import com.taltatia.zenrorix.tracking.events.BasicUiInteraction
import com.taltatia.zenrorix.util.AddressUtils
import app.util.ResourceUtils

import de.zenrorix.android.R as ZenrorixR

import fr.taltatia.android.R

import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates

class BrochureBottomSheetStoreFinderFragment : Fragment(), BrochureBottomSheetStoreFinderContract.View {

    /**
     * Filled by the injection in onAttach, so these fields must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var presenter: BrochureBottomSheetStoreFinderPresenter

    @Inject
    lateinit var trackingEventNotifier: TrackingEventNotifier

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var featureFlagResolver: FeatureFlagResolver

    // Stores are loaded once both the publisher and the brochure are known
    internal var publisherName: String by Delegates.observable("") { _, _, _ ->
        if (publisherName.isNotEmpty() && brochureId != -1L) {
            // Both observers ignore the old and new values and recheck both properties, so
            // whichever is set last sends the id. For example, brochureId 42 with an empty
            // publisherName sends nothing, and a later publisherName "X" sends 42. Any later
            // non-empty publisherName sends the same id again.
            presenter.brochureId = brochureId
        }
    }
    /**
     * Assigned only in onAttach, and only when the host context implements OnMapClickListener. The
     * header and title click handlers read it, so a host using this fragment must implement the
     * interface.
     */
    lateinit var onMapClickListener: OnMapClickListener
    /**
     * Set true only by lazyShowFilials and never reset. initCarouselView reads it to choose
     * whether the list starts visible.
     */
    private var isBottomSheetShown = false
    /**
     * -1 means no brochure id; it matches the default of getBrochureId when the intent has no "id"
     * extra.
     */
    private var brochureId: Long by Delegates.observable(-1L) { _, _, _ ->
        if (publisherName.isNotEmpty() && brochureId != -1L) {
            presenter.brochureId = brochureId
        }
    }

    // Listener for the Opening Hours Disclaimer. The idea is to trigger the Open Blog Dialog.
    private val onOpeningHoursDisclaimerClickedListener = object : View.OnClickListener {
        // Shared by the single-store disclaimer and the carousel adapter, so a tap from either
        // place opens the same blog dialog and sends the same tracking event.
        override fun onClick(view: View) {
            BottomSheetWebViewDialogFragment.newInstance(
                getString(R.string.opening_hours_disclaimer_url),
                getString(R.string.blog_title),
                "opening_hours_disclaimer"
            ).also {
                // The dialog's own tag is used as the transaction tag, and the dialog is added to
                // the parent fragment manager, not to this fragment's child manager.
                it.show(parentFragmentManager, it.tag)
            }

            trackingEventNotifier.notifyEvent(
                BasicUiInteraction(
                    feature = FeatureName.OpeningHoursDisclaimer,
                    element = "url"
                )
            )
        }
    }

    /**
     * Declared as a fun interface so the host can pass a lambda as well as implement it.
     */
    fun interface OnMapClickListener {
        fun onMapClick()
    }

    private fun getBrochureId(intent: Intent): Long {
        // A missing extra gives -1, which keeps the observer from passing an id to the presenter.
        return intent.getLongExtra("id", -1)
    }

    // Disclaimer text with the middle part colored, underlined and bold
    private val openingHoursDisclaimerText: SpannableStringBuilder
        get() {
            // A new builder is made on each read, so each disclaimer text view gets its own spans.
            val textPartOne = getString(R.string.opening_hours_disclaimer_part_one)
            val textPartTwo = getString(R.string.opening_hours_disclaimer_part_two)
            val textPartThree = getString(R.string.opening_hours_disclaimer_part_three)

            val text = SpannableStringBuilder("$textPartOne$textPartTwo$textPartThree")
            // The styled range covers exactly part two. For parts "See " (4 chars), "details" (7)
            // and "." the range is 4 until 11. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
            // either edge unstyled.
            val startIndex = textPartOne.length
            val endIndex = startIndex + textPartTwo.length

            text.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                    resources,
                    com.taltatia.styles.R.color.dark_seafoam_green,
                    null
                )
                ),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                UnderlineSpan(),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }

    private val isStoreFinderTitleVisible: Boolean
        get() {
            val resources = resources
            val orientation = resources.configuration.orientation
            val isTablet = ResourceUtils.isTablet(resources)
            // True in landscape, or on a tablet in any orientation. A phone in portrait gets
            // false, so the title is hidden there.
            return orientation == Configuration.ORIENTATION_LANDSCAPE || isTablet
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreateView and onViewCreated, because onViewCreated uses
        // the presenter at once.
        AppDependencyInjection.getComponent(context).inject(this)
        if (context is OnMapClickListener) {
            onMapClickListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bottom_sheet_store_finder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets this view before brochureId is assigned below, so an id sent by the
        // observer finds a view to report to.
        presenter.setView(this)

        // When the fragment has no activity, an empty Intent is used, which yields id -1.
        val launchingIntent = activity?.intent ?: Intent()
        brochureId = getBrochureId(launchingIntent)

        // Both the header's right part and the title forward taps to the same host listener.
        view.findViewById<View>(R.id.mapHeaderRight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onMapClickListener.onMapClick()
            }
        })

        view.findViewById<View>(R.id.storeFinderTitle).apply {
            visibility = if (isStoreFinderTitleVisible) View.VISIBLE else View.GONE
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onMapClickListener.onMapClick()
                }
            })
        }
    }

    override fun onDestroyView() {
        // Releases the stores and malls request, which onViewCreated starts again.
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Inflates the map stub and loads a map image sized to the laid-out view, then sets the marker
     * pin. ViewStub.inflate replaces the stub in the hierarchy, so on a later call the stub lookup
     * returns null and inflation is skipped.
     */
    private fun prepareMapView(markerViewModel: MarkerViewModel) {
        val parent = this.view ?: return
        val mapViewStub = parent.findViewById<ViewStub>(R.id.storefinderMapViewStub)
        mapViewStub?.inflate()

        val mapView = parent.findViewById<ImageView>(R.id.storefinderMapView) ?: return

        // Declared lateinit so the lambda can remove itself once it has loaded the image.
        lateinit var layoutListener: OnLayoutChangeListener
        layoutListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val imageWidth = mapView.width
            val imageHeight = mapView.height

            // Layout passes with a zero width or height are ignored. The first sized pass removes
            // the listener, so the image loads once. For a 1080x400 view, "15&size=[w]x[h]"
            // becomes "16&size=1080x400". A URL without that placeholder loads unchanged, and a
            // null URL loads nothing.
            if (imageWidth != 0 && imageHeight != 0) {
                mapView.removeOnLayoutChangeListener(layoutListener)
                markerViewModel.staticMapUrl
                    ?.replace("15&size=[w]x[h]", "16&size=${imageWidth}x${imageHeight}")
                    ?.let { imageUrl ->
                        imageLoader.loadUrl(imageUrl, mapView)
                    }
            }
        }
        mapView.addOnLayoutChangeListener(layoutListener)

        val pinView = parent.findViewById<ImageView>(R.id.storefinderPinView)
        if (pinView != null) {
            // Single markers load the remote marker image scaled to its size converted from dp to
            // px. A width of 24 at density 2.0 gives 48 px, and toInt drops any fraction. Clusters
            // use a local drawable instead.
            if (markerViewModel.type != MarkerViewModel.Type.CLUSTER) {
                val markerWidthPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    markerViewModel.markerWidth.toFloat(),
                    resources.displayMetrics
                )
                    .toInt()
                val markerHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    markerViewModel.markerHeight.toFloat(),
                    resources.displayMetrics
                )
                    .toInt()

                imageLoader.loadUrlResize(
                    markerViewModel.markerUrl,
                    pinView,
                    markerWidthPx,
                    markerHeightPx
                )
            } else {
                imageLoader.loadResource(
                    when (markerViewModel.isHasOffers) {
                        // Only true picks the offers drawable; any other value falls to the plain
                        // one.
                        true -> R.drawable.multiple_stores_offers
                        else -> R.drawable.multiple_stores
                    },
                    pinView
                )
            }
        }
    }

    /**
     * Does nothing when the fragment has no view. A null or empty phone shows the noPhoneNumber
     * string instead.
     */
    override fun displayMarkerDetails(markerViewModel: MarkerViewModel) {
        view?.let { view ->
            (view.findViewById<View>(R.id.store_name) as TextView).text = markerViewModel.title

            AddressUtils.setClickableAddress(
                view.findViewById<View>(R.id.store_address) as TextView,
                markerViewModel.addressLine
            )

            (view.findViewById<View>(R.id.store_distance) as TextView).text = markerViewModel.distance

            val phoneNumber = markerViewModel.phone?.takeIf { it.isNotEmpty() } ?: getString(R.string.noPhoneNumber)
            (view.findViewById<View>(R.id.store_phone) as TextView).text = phoneNumber

            val regularOpeningHours = markerViewModel.regularOpeningHours
            (view.findViewById<View>(R.id.openingHoursLine) as TextView).text = regularOpeningHours
            (view.findViewById<View>(R.id.specialOpeningHoursLine) as TextView).text =
                markerViewModel.specialOpeningHours
            // The special and closed hours rows get their text but are always hidden by this
            // method.
            view.findViewById<View>(R.id.specialOpeningHoursTitle).visibility = View.GONE
            view.findViewById<View>(R.id.specialOpeningHoursLine).visibility = View.GONE
            (view.findViewById<View>(R.id.closedHoursLine) as TextView).text = markerViewModel.closingHours
            view.findViewById<View>(R.id.closedHoursTitle).visibility = View.GONE
            view.findViewById<View>(R.id.closedHoursLine).visibility = View.GONE

            val storefinderDialogOpeningHoursInnerLayout =
                view.findViewById<ConstraintLayout>(R.id.openingHoursDisclaimerInnerLayout)

            // With the flag off the disclaimer is hidden, but its click listener is still attached
            // below.
            if (!featureFlagResolver.isFeatureFlagEnabled(FeatureFlag.OpeningHoursDisclaimer)) {
                storefinderDialogOpeningHoursInnerLayout.visibility = View.GONE
            }

            storefinderDialogOpeningHoursInnerLayout.setOnClickListener(onOpeningHoursDisclaimerClickedListener)

            // The close icon hides the whole disclaimer layout for this view, not just the text.
            view.findViewById<ImageView>(R.id.close)
                .setOnClickListener { storefinderDialogOpeningHoursInnerLayout.visibility = View.GONE }
            // Handle disclaimer
            val disclaimerContainer = view.findViewById<View>(R.id.openingHoursDisclaimerInnerLayout)
            // The same layout as above is looked up again. Its text view is found by an id from
            // the ZenrorixR resources and fixed at 14sp.
            val disclaimerText = disclaimerContainer.findViewById<TextView>(ZenrorixR.id.opening_hours_disclaimer)
                .apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }

            disclaimerText.text = openingHoursDisclaimerText

            // openStatus supplies a string resource and a color resource; the text is uppercased
            // in the default locale. Without a status the indicator is hidden.
            if (markerViewModel.openStatus != null) {
                (view.findViewById<View>(R.id.openIndicationText) as TextView).text = getString(markerViewModel.openStatus.text).uppercase(
                    Locale.getDefault()
                )
                (view.findViewById<View>(R.id.openIndicationText) as TextView).setTextColor(ContextCompat.getColor(requireContext(), markerViewModel.openStatus.color))
                view.findViewById<View>(R.id.openIndicationText).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.openIndicationText).visibility = View.GONE
            }
        }
    }

    override fun hideSelf() {
        // Hides the view after 50 ms on the current thread's looper. The view is read again when
        // the Runnable runs, so a view destroyed by then is skipped.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                view?.visibility = View.GONE
            }
        }, 50)
    }

    /**
     * Each call inflates the carousel stub if it is still present, hides the progress bar, and
     * sets a new adapter holding the given list.
     */
    override fun initCarouselView(markerViewModelList: List<MarkerViewModel>) {
        view?.let { view ->
            val carouselStub = view.findViewById<ViewStub>(R.id.bottom_sheet_carousel_map_view_stub)
            carouselStub?.inflate()

            val recycleView: RecyclerView = view.findViewById(R.id.recyclerView)

            // hide the list of items if the bottom sheet hasn't been opened yet
            if (!isBottomSheetShown) {
                recycleView.visibility = View.GONE
            }

            // remove the progress bar
            this.view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE

            recycleView.adapter = BrochureBottomSheetMapAdapter(
                imageLoader,
                featureFlagResolver,
                onOpeningHoursDisclaimerClickedListener
            ).apply {
                dataSet = markerViewModelList
            }

            recycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    itemView: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // gap between the carousel cards, none after the last one
                    val lastPosition = (recycleView.adapter?.itemCount ?: 0) - 1
                    // Every card but the last gets an 8 dp right gap. With 3 items lastPosition is
                    // 2, so positions 0 and 1 get the gap (16 px at density 2.0). An empty adapter
                    // gives -1, so no position matches it.
                    if (parent.getChildAdapterPosition(itemView) != lastPosition) {
                        outRect.right = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8F,
                            recycleView.resources.displayMetrics
                        ).toInt()
                    }
                }
            })
        }
    }

    /**
     * The progress bar is hidden on every call, but map and details are filled only while the map
     * stub exists. prepareMapView removes that stub, so only the first call fills them.
     */
    override fun initSingleView(markerViewModel: MarkerViewModel) {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE

        // Check if the view where we add the data still exists
        if (this.view?.findViewById<ViewStub>(R.id.storefinderMapViewStub) != null) {
            prepareMapView(markerViewModel)
            displayMarkerDetails(markerViewModel)
        }
    }

    /**
     * Called from outside when the sheet opens. If the carousel is already inflated, its list is
     * shown now; otherwise the flag makes initCarouselView leave it visible.
     */
    fun lazyShowFilials() {
        isBottomSheetShown = true

        // the view doesn't exist when the fragment is created
        // otherwise show the list
        view?.findViewById<ViewGroup?>(R.id.recyclerView)?.visibility = View.VISIBLE
    }
}
