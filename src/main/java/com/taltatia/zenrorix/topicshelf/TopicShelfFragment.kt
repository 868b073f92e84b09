/*
 * Shows a topic shelf, passed in as a fragment argument, as a vertical grid of brochure cards and
 * offer cards with a more-deals footer at the end. newInstance puts the model in the arguments
 * bundle, and onCreateView reads it back, appends a placeholder item, sizes the columns and hands
 * the list to a delegate adapter. Each of the three delegates calls back into this fragment's
 * handlers. Brochure and offer clicks are tracked first and then open a screen through
 * QuameBexIntentBuilder. The footer button tracks an event and finishes the host activity, and the
 * shopping-list toggle goes to the view model.
 */
package com.taltatia.zenrorix.topicshelf

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import analytics.krakenString
import app.brochure9.baseUrl
import app.brochure9.BrochureId
import app.navigation.params.BrochureSource
import app.quamebex.QuameBexIntentBuilder
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.R
import com.taltatia.model.formatting.PriceFormatter
import app.databinding.PlainRecyclerBinding
import com.taltatia.zenrorix.ui.recyclerview.GridEqualSpacingItemDecoration
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import common.Identifiable
import app.tracking.event.ElementActionEvent
import app.home.BrochureItemTracker
import app.home.ItemClickTracker
import app.impression.ImpressionTracker
import app.shelf.item.TopicShelfFullCoverBrochure
import app.shelf.item.TopicShelfOffer
import app.shelf.item.PlaceholderItem
import kotlinx.coroutines.launch
import moredeals.MoreDealsDelegate
import offers.adapter2.OfferCardAdapterDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.shelf3.ShelfItemBase.TopicShelfModel
import shelf2.BrochureDelegate
import app.shelf4.ToggleShoppingListViewModel
import app.tracking2.TrackingEventProcessor
import app.ui.compose.KoinFragment

public class TopicShelfFragment : KoinFragment(), KoinComponent {
  /**
   * Assigned in onCreateView, so any read before that throws UninitializedPropertyAccessException.
   */
  public lateinit var binding: PlainRecyclerBinding

  private val viewModel: ToggleShoppingListViewModel by viewModel()

  private val router: ImpressionTracker by inject()

  private val analytics: TrackingEventProcessor by inject()

  private val itemTracker: ItemClickTracker by inject()

  private val clickUseCase: BrochureItemTracker by inject()

  private val formatter: PriceFormatter by inject()

  // Width of one grid column once the outer margins and the gaps between columns are taken off.
  private fun calculateColumnWidth(resources: Resources): Int {
    val gridSpan = resources.getInteger(R.integer.square_cards_grid_span)
    val marginHorizontal = resources.getDimensionPixelSize(R.dimen.shelf_horizontal_margin)
    val gridSpacing = resources.getDimensionPixelSize(R.dimen.grid_spacing)
    val totalGridSpacing = (gridSpan - 1) * gridSpacing
    // Uses the full display width, not the RecyclerView's width. For example, with span 2, margin
    // 16 px, spacing 8 px and a width of 1080 px, the available width is 1080 - 32 - 8 = 1040.
    val availableWidth = resources.displayMetrics.widthPixels - marginHorizontal * 2 - totalGridSpacing
    // Integer division drops any remainder, so 1040 / 2 gives 520, and 1041 / 2 would also give
    // 520.
    return availableWidth / gridSpan
  }

  private fun sourceType(): ScreenName = ScreenName.TopicShelf

  private fun onItemImageClick(
    model: TopicShelfFullCoverBrochure,
    view: TaltatiaImageView,
    position: Int,
  ) {
    // The click is tracked synchronously before navigation starts.
    itemTracker.trackItemClick(model, ScreenName.TopicShelf, position)
    openTopicDetail(view, model)
  }

  private fun onModelClick(
    model: TopicShelfOffer,
    position: Int,
  ) {
    // Tracking runs in a coroutine tied to the fragment's lifecycle. openShelfActivity runs right
    // away without waiting for it, and the tracking call can be cancelled if the fragment is
    // destroyed.
    lifecycleScope.launch {
      clickUseCase.trackBrochureItemClick(model, ScreenName.TopicShelf, position)
    }
    openShelfActivity(model)
  }

  /**
   * Wired as the offer card's add-to-shopping-list callback, and the view model toggles the item's
   * state.
   */
  private fun onModelDismissed(model: TopicShelfOffer) {
    viewModel.toggleItem(model)
  }

  private fun onMoreDealsClick(view: View) {
    analytics.track(
      ElementActionEvent(
        feature = ScreenName.TopicShelf,
        element = "more_deals_button",
      ),
    )
    // Finishing the host activity returns the user to the screen below it in the back stack.
    requireActivity().finish()
  }

  private fun openTopicDetail(
    imageView: TaltatiaImageView,
    model: TopicShelfFullCoverBrochure,
  ) {
    // isDynamicBrochure comes from the model's selected flag, and the badge comes from its status.
    // cameFrom is TopicShelf here, while openTopicDetail's offer counterpart uses Shelf.
    val intentBuilder = QuameBexIntentBuilder(
      brochureId = model.brochure.id,
      isDynamicBrochure = model.selected,
      pageType = "brochure",
      contentOrigin = "shelf_topic",
      sourceAdFormat = model.format,
      sourcePlacement = model.placement,
      sourceFeature = sourceType().krakenString(),
      sourceElement = "brochure",
      cameFrom = BrochureSource.TopicShelf,
      badge = model.status,
    )
    // Passing the clicked image view lets the launch use it as a transition source.
    // model.details.baseUrl is given as the image to show if the view's image has not loaded.
    QuameBexIntentBuilder.startActivity(
      intentBuilder,
      requireActivity(),
      imageView,
      imageUrlReplacementIfNotLoaded = model.details.baseUrl,
    )
  }

  private fun openShelfActivity(model: TopicShelfOffer) {
    // The offer opens its brochure at offerContext.page + 1, so a page value of 0 is sent as page
    // 1.
    val intentBuilder = QuameBexIntentBuilder(
      brochureId = model.offerContext.brochureId,
      isDynamicBrochure = true,
      page = model.offerContext.page + 1,
      pageType = "offer",
      contentOrigin = "shelf_topic",
      sourceFeature = sourceType().krakenString(),
      sourceElement = "offer",
      sourcePlacement = model.placement,
      sourceAdFormat = model.format,
      offerPlacementOrigin = model.placement,
      offerAdFormatOrigin = model.format,
      cameFrom = BrochureSource.Shelf,
      publisherId = model.publisherId,
      offerId = model.offerContext.offerId,
    )

    // Started as a plain intent with no image view, unlike openTopicDetail.
    startActivity(intentBuilder.createIntent(requireContext()))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = PlainRecyclerBinding.inflate(inflater, container, false)
    // Throws if the fragment was not built through newInstance. requireArguments throws when there
    // is no bundle, and the non-null cast fails when the key is missing.
    val shelfModel = requireArguments().get("key_topic_shelf_item") as TopicShelfModel
    // The copy with the footer slot appended goes to both MoreDealsDelegate and submitList, so
    // both see the same items.
    val shelf = shelfModel.copy(
      items = shelfModel.items.plus(PlaceholderItem()),
    )
    binding.recyclerView.apply {
      // Same resource that calculateColumnWidth reads, so the span count and column width stay
      // consistent.
      val gridSpan = resources.getInteger(R.integer.square_cards_grid_span)
      val availableColumnWidth = calculateColumnWidth(resources)
      layoutManager = GridLayoutManager(requireContext(), gridSpan, RecyclerView.VERTICAL, false)
      val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.shelf_horizontal_margin)
      // The decoration gets the same column width that both card delegates receive as itemWidth,
      // so the cards and the gaps add up to the display width.
      addItemDecoration(
        GridEqualSpacingItemDecoration(
          spanCount = gridSpan,
          columnWidth = availableColumnWidth,
          edgeSpacing = horizontalSpacing
        )
      )
      val divider =
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
          // The !! throws NullPointerException if the divider drawable cannot be loaded.
          setDrawable(ContextCompat.getDrawable(context, R.drawable.list_divider)!!)
        }
      addItemDecoration(divider)
      // All three delegates share the one shelf copy, and the two card delegates share the
      // impression tracker and the column width.
      adapter = DelegateRecyclerViewAdapter(
        AdapterDelegateManager(
          BrochureDelegate(
            onImageClickListener = { model, view, position ->
              onItemImageClick(model, view, position)
            },
            impressionTracker = router,
            featureName = ScreenName.TopicShelf,
            itemWidth = availableColumnWidth,
          ),
          OfferCardAdapterDelegate<TopicShelfOffer, Identifiable>(
            onItemWithPositionClickListener = { model, position ->
              onModelClick(model, position)
            },
            onAddToShoppingListListener = { model ->
              onModelDismissed(model)
            },
            getFeatureName = { sourceType() },
            impressionTracker = router,
            priceFormatter = formatter,
            itemWidth = availableColumnWidth,
          ),
          MoreDealsDelegate(
            shelf = shelf,
            onMoreDealButton = { view ->
              onMoreDealsClick(view)
            }
          ),
        ),
      ).apply { submitList(shelf.items) }
    }

    return binding.root
  }

  /**
   * The key used here must match the one read in onCreateView.
   */
  public companion object {
    public fun newInstance(data: TopicShelfModel): TopicShelfFragment =
      TopicShelfFragment().apply {
        arguments = Bundle().apply {
          // Stored as a Parcelable, so the model survives the fragment being recreated from its
          // arguments.
          putParcelable("key_topic_shelf_item", data)
        }
      }
  }
}
