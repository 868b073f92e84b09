/*
 * Fragment that shows brochures similar to a given one in a grid. onCreate injects dependencies
 * and hands the presenter this view and the brochure id from the arguments. onCreateView builds
 * the grid and its adapter. onViewCreated starts loading in the view lifecycle scope, and
 * showPages feeds the results into the adapter. The click listener is the host context, but only
 * when that context implements the adapter's listener interface.
 */
package com.taltatia.zenrorix.brochure_viewer.similar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import fr.taltatia.android.R
import javax.inject.Inject

class SimilarBrochuresFragment : Fragment(), SimilarBrochures.View {

    companion object {
        private const val EXTRA_RELATED_BROCHURE_ID = "extraRelatesBrochureId"
        private const val EXTRA_SOURCE = "extraSource"
    }

    @Inject
    lateinit var presenter: SimilarBrochures.Presenter
    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var adapter: SimilarBrochuresAdapter
    private var similarBrochureClickListener: SimilarBrochuresAdapter.SimilarBrochureClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Hosts that do not implement the interface leave the listener null, and the adapter then
        // receives null.
        if (context is SimilarBrochuresAdapter.SimilarBrochureClickListener) {
            similarBrochureClickListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, because reading the lateinit presenter before
        // it is set throws.
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
        // requireArguments throws when no Bundle was set, and getLong returns 0 when the key is
        // absent.
        presenter.onCreate(this, requireArguments().getLong(EXTRA_RELATED_BROCHURE_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_similar_brochures, container, false)
        val pagesOverViewList: RecyclerView = view.findViewById(R.id.shelfPagesOverviewRecycler)

        pagesOverViewList.layoutManager = object : GridLayoutManager(
            requireContext(),
            requireContext().resources.getInteger(R.integer.grid_columns)
        ) {
            // Returning true lets RecyclerView measure itself from the children this grid lays
            // out.
            override fun isAutoMeasureEnabled(): Boolean {
                return true
            }
        }

        // May be null when the argument was not supplied; the adapter receives it as is.
        val source = requireArguments().getString(EXTRA_SOURCE)
        adapter = SimilarBrochuresAdapter(imageLoader, source)
        pagesOverViewList.adapter = adapter
        // onAttach runs before onCreateView, so any listener from the host is already stored here.
        adapter.setSimilarBrochureClickListener(similarBrochureClickListener)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work launched in this scope is cancelled when the fragment's view is destroyed.
        presenter.onViewCreated(viewLifecycleOwner.lifecycleScope)
    }

    override fun showPages(coverViewModelList: List<SimilarBrochuresViewModel>) {
        // The adapter is set in onCreateView, so this depends on being called only after the view
        // exists.
        adapter.setItems(coverViewModelList)
    }
}
