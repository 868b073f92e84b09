/*
 * Shows one page of the shopping-list empty-state pager and picks its image, title, subtitle and
 * content from a position argument. onCreateView inflates the binding, then setupPager links the
 * page indicator to the parent's pager and binds the texts. It then switches on the page's section
 * to show one of three contents: a get-started button, an embedded brochure list, or a grid of
 * offers loaded through the view model. On the last page, a quoted word in the subtitle is
 * replaced by an icon.
 */
package app.shoppinglist.empty

import analytics.ScreenName
import app.brochures.empty.BrochureListFragment
import app.home.model.Section
import app.home.model.ShoppingListEmptyScreenModel
import app.impression.ImpressionTracker
import android.text.style.ImageSpan as DrawableSpan
import app.ui.binding.BrochureDetailBinding
import app.ui.compose.KoinFragment
import app.ui.setDebouncedClickListener
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.feature.shoppinglist.emptyscreen.adapter.ShoppingListEmptyScreenOfferItemAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import design.R as DesignR
import shoppinglist.R as ShoppingListR
import translations.R as TranslationsR

internal class ShoppingListEmptyScreenFragment : KoinFragment(), KoinComponent {
    /**
     * Computed once, on first use, which needs an attached context. The value 2 is used only if
     * resources come back null.
     */
    private val spanCount: Int by lazy {
        val resources = requireContext().resources
        resources?.getInteger(DesignR.integer.default_brochures_columns_count) ?: 2
    }
    private val service: ImpressionTracker by inject()
    private val viewModel: EmptyOffersViewModel by viewModel(ownerProducer = { this })
    private lateinit var binding: BrochureDetailBinding
    /**
     * Valid only after showOfferGrid has set the adapter; on pages that never did, this cast
     * throws.
     */
    private val offerAdapter: ShoppingListEmptyScreenOfferItemAdapter
        get() = binding.detailList.adapter as ShoppingListEmptyScreenOfferItemAdapter
    /**
     * Holds the running offer load so that a new load can cancel the previous one.
     */
    private var loadJob: Job? = null

    /**
     * Replaces the first case-insensitive match of atText with the drawable and keeps the rest of
     * the text.
     */
    private fun insertDrawableAtText(textView: TextView, atText: String, imageRes: Int) {
        // If the drawable is missing, the text is left unchanged.
        val drawable = ContextCompat.getDrawable(textView.context, imageRes) ?: return

        // Mutating first keeps the bounds change from reaching other users of the same drawable
        // resource.
        drawable.mutate()
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val spannable = SpannableStringBuilder(textView.text)
        val start = textView.text.indexOf(atText, 0, true)
        // The span ends at start plus the match length, so the image covers the whole quoted word,
        // quotes included.
        val stop = start + atText.count()
        spannable.setSpan(DrawableSpan(drawable), start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupPager, which reads and writes its views.
        binding = BrochureDetailBinding.inflate(inflater, container, false)
        setupPager()
        viewModel.setFirstTimeVisible()
        return binding.root
    }

    private fun setupPager() {
        // Assumes the parent fragment is a ShoppingListFragment; under any other parent this cast
        // throws.
        binding.pageIndicator.setViewPager((parentFragment as ShoppingListFragment).binding.shoppingListEmptyPager)
        // Without arguments the fragment falls back to the first page.
        val position = arguments?.getInt("position") ?: 0
        val emptyScreenModel = getEmptyScreenModel(position)
        // The tag is one-based: position 0 gives page-1.
        binding.root.tag = "shopping-list-empty-screen-page-${position + 1}"
        binding.headerImage.setImageResource(emptyScreenModel.drawableResourceId)
        binding.detailTitle.setText(emptyScreenModel.titleResourceId)

        bindEmptyScreen(emptyScreenModel)

        // Position 0 maps to HomeSection, position 1 to OffersSection and any other value to
        // ProfileSection, so each page shows exactly one of these contents.
        when (emptyScreenModel.shoppingListEmptyScreenContent) {
            is Section.HomeSection -> setupRetryButton(binding)
            is Section.OffersSection -> showGenericEmptyScreen(binding)
            is Section.ProfileSection -> showOfferGrid(binding)
        }
    }

    private fun bindEmptyScreen(emptyScreenModel: ShoppingListEmptyScreenModel) {
        // The last page's model has subtitle id 0, so it must take this branch and never pass that
        // id to setText.
        if (emptyScreenModel.isLastPage) {
            binding.detailSubtitle.setText(getString(TranslationsR.string.mab_brochure_empty_view_text_go))
            val text = binding.detailSubtitle
            // Shows the plus icon in place of the quoted word "plus"
            insertDrawableAtText(text, "\"plus\"", DesignR.drawable.mab_ic_action_items_list_add_home_16)
        } else {
            binding.detailSubtitle.setText(emptyScreenModel.subTitleResourceId)
        }
    }


    private fun showGenericEmptyScreen(binding: BrochureDetailBinding) {
        binding.contentContainer.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the replace run even after state has been saved, but the
        // change can be lost if that state is restored.
        childFragmentManager.beginTransaction()
            .replace(
                ShoppingListR.id.contentContainer,
                BrochureListFragment.newInstance(
                    ScreenName.ShoppingPlanner,
                    spanCount
                ),
                "GenericEmptyFragment"
            )
            .commitAllowingStateLoss()
    }

    private fun showOfferGrid(binding: BrochureDetailBinding) {
        // Falls back to 4 columns if resources are null; loadOffers reads the same value again.
        val columns =
            requireContext().resources?.getInteger(DesignR.integer.mab_home_trending_offers_column_count) ?: 4

        binding.detailList.apply {
            layoutManager =
                GridLayoutManager(
                    this@ShoppingListEmptyScreenFragment.requireContext(),
                    columns,
                    RecyclerView.VERTICAL,
                    false
                )

            adapter = ShoppingListEmptyScreenOfferItemAdapter(
                { model -> viewModel.onOfferClicked(model) },
                { model -> viewModel.onOfferPlusClicked(model) },
                service
            )
            visibility = View.VISIBLE

            // Called after the adapter is set, which the offerAdapter getter depends on.
            loadOffers()
        }
    }

    private fun loadOffers() {
        val columns =
            requireContext().resources?.getInteger(DesignR.integer.mab_home_trending_offers_column_count) ?: 4

        // Cancelling first means an older load cannot submit a stale list after a newer one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val offers = viewModel.loadOffers(columns)
            offerAdapter.submitList(offers)
        }
    }

    private fun setupRetryButton(binding: BrochureDetailBinding) {
        binding.actionButton.setDebouncedClickListener { viewModel.onGetStartedClicked() }
        binding.actionButton.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Example: positions 2 and 7 both give the third, last page.
         */
        fun getEmptyScreenModel(position: Int) = when (position) {
            0 -> ShoppingListEmptyScreenModel(
                ShoppingListR.drawable.shopping_list_empty_screen_1,
                TranslationsR.string.shopping_list_empty_screen_title_1,
                TranslationsR.string.shopping_list_empty_screen_subtitle_1,
                isLastPage = false,
                Section.HomeSection
            )
            1 -> ShoppingListEmptyScreenModel(
                ShoppingListR.drawable.shopping_list_empty_screen_2,
                TranslationsR.string.shopping_list_empty_screen_title_2,
                TranslationsR.string.shopping_list_empty_screen_subtitle_2,
                isLastPage = false,
                Section.OffersSection
            )
            else -> ShoppingListEmptyScreenModel(
                ShoppingListR.drawable.shopping_list_empty_screen_3,
                TranslationsR.string.shopping_list_empty_screen_title_3,
                0,
                isLastPage = true,
                Section.ProfileSection
            )
        }

        /**
         * Keeps the position in the arguments so it survives when the fragment is recreated.
         */
        fun newInstance(position: Int): ShoppingListEmptyScreenFragment {
            val fragment = ShoppingListEmptyScreenFragment()

            val args = Bundle().apply {
                putInt("position", position)
            }
            fragment.arguments = args

            return fragment
        }
    }
}
