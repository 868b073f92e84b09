/*
 * Shows a brochure's pages as a grid so the user can pick one. It reports the pick, or a close, to
 * the parent fragment. newInstance packs the brochure id, the current page and the publisher id
 * into arguments. bindView reads them back, sets up the toolbar and grid, registers the observers
 * and then asks the view model to load pages. The view model's pages flow switches between the
 * progress bar and the grid and sets the title, while its events flow triggers the listener
 * callbacks. A one-shot adapter observer scrolls to the current page after the first insert.
 */
package brochure.overview

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import app.brochure9.BrochureId
import app.brochure9.PublisherId
import app.databinding.ToolbarListBinding
import app.ui.base.Resource
import app.ui.theme.attributeColor
import app.ui.compose.KoinFragment
import com.taltatia.zenrorix.onboarding.GridSpacingItemDecoration
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.ui.pagelist.PageItemDelegate
import app.ui.spToPx
import brochure.pages.PageEvent
import brochure.pages.PageModel
import com.taltatia.zenrorix.R
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey

class BrochureOverviewFragment : KoinFragment(), ComposeScreen {

    override val component: PreferenceKey = createFullScreen("brochure_viewer_page_overview")

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that outlive the view
     * must null-check it.
     */
    private var _binding: ToolbarListBinding? = null

    private val viewModel: PageOverviewViewModel by viewModel()

    /**
     * Kept so onDestroyView can unregister the scroll observer if no pages ever arrived; the
     * observer resets it to null once it fires.
     */
    private var adapterObserver: AdapterDataObserver? = null

    /**
     * The cast runs on first use and throws if there is no parent fragment or if it does not
     * implement the interface; NONE means the lazy value is built without locking.
     */
    private val listener: OnPageSelectedFromOverviewListener by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as OnPageSelectedFromOverviewListener)
    }

    /**
     * Built with the fragment, so it outlives each view; a click goes to the view model's
     * selectPage, and the result comes back through the events flow rather than straight to the
     * listener.
     */
    private val adapter: DelegateRecyclerViewAdapter<PageModel> = DelegateRecyclerViewAdapter(
        AdapterDelegateManager(
            arrayOf<AdapterDelegate<PageModel>>(
                PageItemDelegate(OnItemClickListener<PageModel> { model -> viewModel.selectPage(model) })
            )
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ToolbarListBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unregistered here because the adapter lives on after the view, and the observer still
        // holds the old binding.
        adapterObserver?.let(adapter::unregisterAdapterDataObserver)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let(::bindView)
    }

    private fun bindView(b: ToolbarListBinding) {
        // A missing argument becomes an empty id or -1, and the check below treats those as
        // invalid.
        val brochureId = BrochureId(arguments?.getString(ARG_BROCHURE_ID).orEmpty())
        val currentPage = arguments?.getInt(ARG_CURRENT_PAGE, -1) ?: -1
        val publisherId = PublisherId(arguments?.getString(ARG_PUBLISHER_ID, "").orEmpty())

        with(b.toolbar) {
            subtitle = null
            inflateMenu(R.menu.viewer)
            setOnMenuItemClickListener {
                return@setOnMenuItemClickListener when (it.itemId) {
                    R.id.menu_brochure_view -> {
                        viewModel.openBrochure(brochureId.stringId, publisherId.stringId)
                        true
                    }
                    else -> false
                }
            }
        }
        val recyclerView = b.recyclerView
        val columns = recyclerView.context.resources.getInteger(R.integer.brochure_overview_columns)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), columns)
        recyclerView.adapter = adapter
        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.page_list_spacing)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(columns, spacing, true, 0))

        // A blank brochure id or a missing page closes the overview before any loading starts; the
        // publisher id is not checked.
        if (brochureId.stringId.isBlank() || currentPage == -1) {
            Logger.error(
                "Pages Overview Fragment was started with invalid arguments: ($brochureId, $currentPage)"
            ).log()
            listener.onOverviewClosed()
            return
        }

        // Fires on the first inserted range only: it scrolls and then unregisters itself, so later
        // list updates leave the user's scroll position alone.
        with(object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                with(b.recyclerView) {
                    // Scroll to the current page once the inserted items are laid out.
                    post {
                        smoothScrollOrJump(currentPage, this)
                    }
                }

                adapter.unregisterAdapterDataObserver(this)
                adapterObserver = null
            }

            // currentPage is used directly as the adapter position; for example, 15 scrolls
            // smoothly and 40 jumps.
            private fun smoothScrollOrJump(position: Int, recyclerView: RecyclerView) {
                // Smooth scrolling only for nearby pages, otherwise jump directly.
                if (position <= 20) {
                    recyclerView.smoothScrollToPosition(position)
                } else {
                    recyclerView.scrollToPosition(position)
                }
            }
        }) {
            adapter.registerAdapterDataObserver(this)
            adapterObserver = this
        }

        // Idle closes the overview, NavigateToPageEvent forwards its page number to the parent,
        // and null does nothing.
        viewModel.events.observe(
            viewLifecycleOwner,
            FunctionObserver {
                when (it) {
                    is PageEvent.Idle -> listener.onOverviewClosed()
                    is PageEvent.NavigateToPageEvent -> listener.onPageSelected(it.pageNumber)
                    null -> {
                    }
                }
            }
        )

        viewModel
            .pages
            .asLiveData()
            .observe(viewLifecycleOwner, FunctionObserver { state ->
                when (state) {
                    is Resource.ErrorResource -> Unit
                    is Resource.LoadedResource -> {
                        _binding?.recyclerView?.isVisible = true
                        _binding?.progressBar?.isVisible = false
                        // Inserting the first list here is what triggers the one-shot scroll
                        // observer registered above.
                        adapter.submitList(state.data)
                        updateTitle(b, state.data.size)
                    }
                    is Resource.LoadingResource -> {
                        _binding?.recyclerView?.isVisible = false
                        _binding?.progressBar?.isVisible = true
                    }
                    null -> {
                    }
                }
            })

        // Runs last, after the scroll observer and both flow observers are registered, so the
        // first list reaches all of them.
        viewModel.loadPages(brochureId.stringId, currentPage, publisherId.stringId)
    }

    /**
     * Formats the title with the page count, then draws everything from the first '(' to the end
     * at 12sp in the price colour, e.g. the "(24)" part; the string resource must contain '(' or
     * indexOf gives -1 and setSpan throws.
     */
    private fun updateTitle(binding: ToolbarListBinding, pageCount: Int) {
        val title = getString(R.string.brochure_overview_title, pageCount)
        val builder = SpannableStringBuilder(title)
        val start = builder.indexOf('(')
        val smallSpanSizePx = 12f.spToPx(resources)
        val color = ColorStateList.valueOf(binding.toolbar.attributeColor(R.attr.listItemProductPriceColor))
        val span = TextAppearanceSpan(null, Typeface.NORMAL, smallSpanSizePx, color, null)
        builder.setSpan(span, start, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.toolbar.setTitle(builder)
    }

    /**
     * Implemented by the parent fragment, which receives the page choice or the close request.
     */
    interface OnPageSelectedFromOverviewListener {
        fun onPageSelected(pageNumber: Int)

        fun onOverviewClosed()
    }

    companion object {

        private const val ARG_BROCHURE_ID = "OverviewFragment.brochureId"
        private const val ARG_CURRENT_PAGE = "OverviewFragment.currentPage"
        private const val ARG_PUBLISHER_ID = "OverviewFragment.publisherId"

        /**
         * The argument keys are private, so this is the only way to supply the three values
         * bindView reads.
         */
        fun newInstance(brochureId: String, currentPage: Int, publisherId: String) = BrochureOverviewFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_BROCHURE_ID, brochureId)
            bundle.putInt(ARG_CURRENT_PAGE, currentPage)
            bundle.putString(ARG_PUBLISHER_ID, publisherId)
            arguments = bundle
        }
    }
}
