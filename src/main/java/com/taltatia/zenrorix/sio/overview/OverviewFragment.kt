/*
 * Shows a brochure's pages as a grid of thumbnails, opened by the host activity with a brochure
 * id, current page and publisher id. The arguments are read once the view is inflated. The view
 * model supplies the page list and navigation events. A page tap goes to the view model, and the
 * resulting event becomes a callback on the host followed by a back press. On the first list
 * delivery the fragment waits for the grid to attach a child, then scrolls the current page to the
 * top.
 */
package com.taltatia.zenrorix.sio.overview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.sio.overview.adapter.PageModelAdapterDelegate
import com.taltatia.zenrorix.sio.overview.domain.model.PageModel
import com.taltatia.zenrorix.sio.overview.domain.model.PageOverviewNavigationEvent
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.recyclerview.GridEqualSpacingItemDecoration

import de.zenrorix.android.databinding.FragmentOverviewBinding

import fr.taltatia.android.R

internal class OverviewFragment :
    BaseMvvmFragment<OverviewViewModel>(),
    TrackableScreen {

    companion object {

        /**
         * Bundle keys that newInstance writes and initViews reads back; both sides must use the
         * same key.
         */
        private const val ARG_BROCHURE_ID = "OverviewFragment.brochureId"

        private const val ARG_CURRENT_PAGE = "OverviewFragment.currentPage"

        private const val ARG_PUBLISHER_ID = "OverviewFragment.publisherId"

        /**
         * Positions up to this value animate with a smooth scroll, and larger ones jump straight
         * there: position 12 animates, while position 35 jumps and is then aligned by the scroll
         * listener.
         */
        private const val MAX_PAGES_TO_SCROLL = 20

        /**
         * Arguments go in a Bundle rather than constructor parameters so the system can recreate
         * the fragment with them after a configuration change or process death.
         */
        @JvmStatic
        fun newInstance(
            brochureId: Long,
            currentPage: Int,
            publisherId: Long
        ): OverviewFragment {
            val fragment = OverviewFragment()

            fragment.arguments = Bundle().apply {
                putLong(ARG_BROCHURE_ID, brochureId)
                putInt(ARG_CURRENT_PAGE, currentPage)
                putLong(ARG_PUBLISHER_ID, publisherId)
            }

            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentOverviewBinding

    /**
     * Assigned in onAttach from the attaching context.
     */
    lateinit var parent: OnPageSelectedFromOverviewListener

    override val screenData = dialog("brochure_viewer_page_overview")

    override val viewModelType: Class<OverviewViewModel> = OverviewViewModel::class.java

    /**
     * The click callback forwards the model to the view model instead of navigating directly, so
     * every page choice goes through pageNavigationEvents.
     */
    private val adapter = DelegateRecyclerViewAdapter(
        AdapterDelegateManager(
            PageModelAdapterDelegate(object : OnItemClickListener<PageModel> {
                override fun onItemClick(model: PageModel) {
                    viewModel.onPageClick(model)
                }
            })
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here surfaces a wrong host on attach rather than later, when a page is chosen.
        if (context !is OnPageSelectedFromOverviewListener) {
            throw IllegalStateException("Parent activity does not implement OnPageSelectedFromOverviewListener")
        }
        parent = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOverviewBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        // Missing arguments fall back to -1. Only brochureId and currentPage are checked against
        // -1 below.
        val brochureId = arguments?.getLong(ARG_BROCHURE_ID, -1L) ?: -1L
        val currentPage = arguments?.getInt(ARG_CURRENT_PAGE, -1) ?: -1
        val publisherId = arguments?.getLong(ARG_PUBLISHER_ID, -1L) ?: -1L

        with(binding.brochurePagesOverviewToolbar) {
            setSubtitle(null)
            inflateMenu(R.menu.pages_overview)
            // Returning true marks the close item as handled; any other item returns false and is
            // left to other handlers.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_close) {
                    // The qualified receiver is needed because inside with() the bare name would
                    // resolve against the toolbar.
                    this@OverviewFragment.viewModel.onOverviewCloseClick(brochureId, publisherId)
                    true
                } else {
                    false
                }
            }
        }

        binding.brochurePagesOverviewGrid.run {
            // The column count comes from resources, and the same value goes to both the layout
            // manager and the spacing decoration so the gaps match the columns.
            val columns = context.resources.getInteger(R.integer.grid_columns)
            layoutManager = GridLayoutManager(requireContext(), columns)
            adapter = this@OverviewFragment.adapter
            val rowWidth = resources.getDimensionPixelSize(R.dimen.page_overview_grid_item_width)
            addItemDecoration(GridEqualSpacingItemDecoration(columns, rowWidth))
        }

        if (brochureId == -1L || currentPage == -1) {
            Hipster.e("Pages Overview Fragment was started with invalid arguments: ($brochureId, $currentPage)").send()
            requireActivity().onBackPressed()
        }

        // Local to this view, so a recreated view scrolls again on its first delivery, while later
        // list updates leave the user's scroll position alone.
        var firstEvent = true

        // A null list is skipped, but its delivery still counts as the first event and triggers
        // the scroll.
        viewModel.getPagesOverview(brochureId, currentPage, publisherId).observe(viewLifecycleOwner) { pageList ->
            pageList?.let {
                adapter.submitList(pageList)
                setPageTitle(pageList.size)
            }
            if (firstEvent) {
                firstEvent = false
                scrollToCurrentPage(currentPage)
            }
        }
        // Selecting a page tells the host which page to show and then pops this screen; closing
        // only pops it.
        viewModel.pageNavigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PageOverviewNavigationEvent.NavigateToPageEvent -> {
                    parent.onPageSelectedFromOverview(event.pageNumber)
                    activity?.onBackPressed()
                }
                is PageOverviewNavigationEvent.NavigateToQuameBexEvent -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    /**
     * The formatted title must contain '(' because that index starts the span, which runs to the
     * end and shows the count part smaller and lighter than the rest.
     */
    private fun setPageTitle(pageCount: Int) {
        val title =
            getString(R.string.pages_overview_title_with_page_count, pageCount)
        val titleSpannable = SpannableStringBuilder(title)
        val textAppearanceSpanStart = titleSpannable.indexOf('(')
        val textAppearanceSpanEnd = titleSpannable.length
        // TextAppearanceSpan takes its size in pixels, so 12sp is converted for this display: at
        // density 2 and font scale 1 this gives 24 px.
        val textAppearanceSpanTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            resources.displayMetrics
        ).toInt()
        // ARGB black with alpha 0x66, about 40 percent opaque.
        val textAppearanceSpanTextColor = ColorStateList.valueOf(0x66000000)

        titleSpannable.setSpan(
            TextAppearanceSpan(
                null,
                Typeface.NORMAL,
                textAppearanceSpanTextSize,
                textAppearanceSpanTextColor,
                null
            ),
            textAppearanceSpanStart,
            textAppearanceSpanEnd,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.brochurePagesOverviewToolbar.setTitle(titleSpannable)
    }

    /**
     * Before the grid lays out a child, findViewByPosition would find nothing. This waits for the
     * first attached child, posts the scroll 100 ms later and then removes the listener, so it
     * runs only once.
     */
    private fun scrollToCurrentPage(position: Int) {
        val childViewAttachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                Handler().postDelayed({
                    scrollPositionToTop(position)
                }, 100)
                binding.brochurePagesOverviewGrid.removeOnChildAttachStateChangeListener(this)
            }

            override fun onChildViewDetachedFromWindow(child: View) {
                // no-op
            }
        }
        binding.brochurePagesOverviewGrid.addOnChildAttachStateChangeListener(childViewAttachStateListener)
    }

    /**
     * If the target row is already laid out, the grid scrolls by its top offset. Otherwise a
     * one-shot scroll listener is added first and the grid moves towards the position. The first
     * onScrolled callback aligns the row if it now exists.
     */
    fun scrollPositionToTop(position: Int) {
        binding.brochurePagesOverviewGrid.run {
            val view = layoutManager?.findViewByPosition(position)

            if (view == null) {
                val listener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Removed before scrolling, so the smoothScrollBy below does not call this
                        // listener again.
                        binding.brochurePagesOverviewGrid.removeOnScrollListener(this)
                        binding.brochurePagesOverviewGrid.layoutManager?.findViewByPosition(position)?.let { foundView ->
                            binding.brochurePagesOverviewGrid.smoothScrollBy(0, foundView.top)
                        }
                    }
                }
                addOnScrollListener(listener)

                // Adding the listener before scrolling ensures the first onScrolled callback of
                // this scroll is caught.
                if (position <= MAX_PAGES_TO_SCROLL) {
                    smoothScrollToPosition(position)
                } else {
                    scrollToPosition(position)
                }
            } else {
                // view.top is the row's offset from the grid's top edge, so a top of 480 px
                // scrolls down 480 px and leaves the row at the top.
                smoothScrollBy(0, view.top)
            }
        }
    }

    /**
     * The host activity must implement this interface, because onAttach rejects any other context.
     */
    interface OnPageSelectedFromOverviewListener {
        fun onPageSelectedFromOverview(pageNumber: Int)
    }
}
