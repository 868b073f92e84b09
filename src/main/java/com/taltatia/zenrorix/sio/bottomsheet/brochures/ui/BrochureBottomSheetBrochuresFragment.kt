/*
 * Shows a horizontal list of brochures inside a bottom sheet and relays user actions to the
 * hosting activity. onAttach injects the presenter, image loader and impression tracker, and takes
 * the host context as listener for both callbacks. onViewCreated builds the adapter, routes item
 * clicks to the host, registers itself with the presenter and then sets brochureId from the
 * activity intent, which forwards the id to the presenter. The presenter fills the list through
 * dataset and can remove the section through hideSelf.
 */
package com.taltatia.zenrorix.sio.bottomsheet.brochures.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.brochure_viewer.similar.SimilarBrochuresViewModel
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.sio.bottomsheet.brochures.BrochureBottomSheetBrochuresContract
import fr.taltatia.android.R
import javax.inject.Inject
import kotlin.properties.Delegates

class BrochureBottomSheetBrochuresFragment : Fragment(), BrochureBottomSheetBrochuresContract.View {

    @Inject
    lateinit var presenter: BrochureBottomSheetBrochuresContract.Presenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    private lateinit var adapter: BrochureBottomSheetBrochuresAdapter

    /**
     * Each assignment is copied to the presenter, so it must not happen before onAttach has
     * injected the presenter, or the lateinit access throws.
     */
    internal var publisherId: Long by Delegates.observable(-1L) { _, _, newValue ->
        presenter.publisherId = newValue
    }

    private var brochureId: Long by Delegates.observable(-1L) { _, _, newValue ->
        presenter.brochureId = newValue
    }

    /**
     * Setting this reaches the adapter, which exists only from onViewCreated on; an earlier
     * assignment throws on the uninitialized adapter.
     */
    override var dataset: List<SimilarBrochuresViewModel> by Delegates.observable(emptyList()) { _, _, newValue ->
        adapter.dataSet = newValue
    }

    /**
     * Only the first read runs the lookup and its result is kept; that first read happens in
     * onViewCreated, after the view exists.
     */
    private val recyclerView: RecyclerView? by lazy(LazyThreadSafetyMode.NONE) {
        view?.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * Formats the section title around the publisher name; when no view exists yet, the text is
     * kept in the property but the title is not updated.
     */
    internal var publisherName: String by Delegates.observable("") { _, _, newValue ->
        val title = getString(R.string.premium_panel_brochures_section_title, newValue)
        view?.findViewById<TextView>(com.taltatia.model.R.id.title)?.text = title
    }

    /**
     * Both listeners are set only when the host context implements them; calling an unset one
     * throws.
     */
    private lateinit var onBrochureSelectedListener: OnBrochureSelectedListener
    private lateinit var onBrochuresFragmentHiddenListener: OnBrochuresFragmentHiddenListener

    @FunctionalInterface
    fun interface OnBrochureSelectedListener {
        fun onBrochureSelected(
            brochureId: Long,
            pageCount: Int,
            isDynamic: Boolean,
            sourceType: String,
            sourceElement: String,
            sourceFeature: String,
            sourcePlacement: String,
            sourceAdFormat: String,
        )
    }

    @FunctionalInterface
    fun interface OnBrochuresFragmentHiddenListener {
        fun onBrochuresFragmentHidden()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection comes first so the presenter is available to the property setters.
        AppDependencyInjection.getComponent(context).inject(this)
        if (context is OnBrochureSelectedListener) onBrochureSelectedListener = context
        if (context is OnBrochuresFragmentHiddenListener) onBrochuresFragmentHiddenListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_brochure_bottom_sheet_brochures, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BrochureBottomSheetBrochuresAdapter(
            imageLoader,
            impressionTracker
        )
        // Forwards all eight click values to the host unchanged.
        adapter.listener = { id, pageCount, isDynamic,
                              sourceType, sourceElement, sourceFeature,
                              sourcePlacement, sourceAdFormat ->
            onBrochureSelectedListener.onBrochureSelected(
                id,
                pageCount,
                isDynamic,
                sourceType,
                sourceElement,
                sourceFeature,
                sourcePlacement,
                sourceAdFormat
            )
        }

        recyclerView?.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@BrochureBottomSheetBrochuresFragment.adapter
        }

        // The view is registered before brochureId is assigned, so the presenter already has a
        // view when it receives the id.
        presenter.setView(this)

        // Read the brochure id from the intent
        brochureId = activity?.intent?.getLongExtra("id", -1L) ?: -1.toLong()
    }

    override fun hideSelf() {
        // After 5 ms, hides the parent container rather than only this view, then notifies the
        // host; if the view is gone by then, neither happens.
        Handler().postDelayed({
            view?.let { brochuresView ->
                (brochuresView.parent as? View)?.visibility = View.GONE
                onBrochuresFragmentHiddenListener.onBrochuresFragmentHidden()
            }
        }, 5)
    }
}
