/*
 * Drives the shopping list tab from a view model: onCreateView builds the Binding, and
 * onViewCreated then wires the search bar, the list and the empty pages before it observes the
 * view model's click, snackbar and scroll events. User actions flow one way, as calls on the view
 * model; the view model's flows come back as the adapter's list, the search suggestions and the
 * visibility of the empty pages. setupList and setupEmptyPages share listIsEmpty: the list's
 * collector writes it and the empty pages' collector reads it. The host calls onMenuItemClicked
 * for its toolbar actions and getInfoCenterItems for the ids on screen.
 */
package com.taltatia.feature.shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.brochure9.OfferContext
import app.home.model.UiEvent as EmptyScreenState
import app.impression.ImpressionTracker
import app.lifecycle.ShoppingListViewModel
import app.list.items.FilterState
import app.list.items.ListItemModel
import app.list.items.OfferSearchSuggestion
import app.list.items.ShopEvent
import app.list.items.UiEvent
import app.navigation.params.BrochureSource
import app.quamebex.QuameBexIntentBuilder
import app.recycler.decor.Labeled
import app.shoppinglist.empty.ShoppingListEmptyScreenFragment
import app.tracking.events4.OfferPlacement
import app.ui.state.RankingIdsSource
import com.google.android.material.snackbar.Snackbar
import com.taltatia.feature.shoppinglist.floatingsearch.CustomFloatingSearchView
import com.taltatia.feature.shoppinglist.floatingsearch.OfferSearchAdapter
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter
import de.zenrorix.android.R
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import image.loader.ImageLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import offers.adapter.ActionItemDelegate
import offers.adapter.BookmarkDelegate
import offers.adapter.CheckedListener
import offers.adapter.NotificationClickListener
import offers.adapter.OfferCardDelegate
import offers.adapter.OfferItemDelegate
import offers.adapter.PlannerListDelegate
import offers.adapter.SectionHeaderDelegate
import offers.adapter.SwipeBackgroundCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The shopping list tab: a search field to add items and offers, the list grouped by retailer
 * with its filters, and, while the list is empty, pages that explain how to fill it. Items are
 * checked off with their box and removed with a swipe; the menu shares, deletes and clears.
 */
class ShoppingListFragment : Fragment(), RankingIdsSource {

    /**
     * Koin's viewModel delegate ties this to the fragment's ViewModelStore, so its state outlives
     * a rebuilt view.
     */
    private val viewModel: ShoppingListViewModel by viewModel()
    private val impressionTracker: ImpressionTracker by inject()
    private val imageLoader: ImageLoader by inject()

    /**
     * Starts true, so the empty pages can show before the list's first emission; only the list
     * collector in setupList writes it.
     */
    private val listIsEmpty = MutableStateFlow(true)

    /**
     * Set in onCreateView; any read before that, such as from onMenuItemClicked on a fragment
     * without a view, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        private set

    /**
     * The views of fragment_shopping_list that this screen and its empty pages use.
     */
    class Binding(val root: View) {
        /**
         * Each id is looked up once when the Binding is built; a view missing from the layout
         * fails here with a NullPointerException rather than at its first use.
         */
        val shoppingListContent: View = root.findViewById(R.id.shoppingListContent)
        val shoppingListSearch: CustomFloatingSearchView = root.findViewById(R.id.shoppingListSearch)
        val shoppingList: RecyclerView = root.findViewById(R.id.shoppingList)
        val shoppingListEmptyPager: ViewPager2 = root.findViewById(R.id.shoppingListEmptyPager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = Binding(inflater.inflate(R.layout.fragment_shopping_list, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup calls read binding and launch in viewLifecycleOwner's scope, so they must run
        // after onCreateView and stop collecting when the view is destroyed.
        setupSearch()
        setupList()
        setupEmptyPages()

        // Observed with the view's lifecycle, so events reach the handlers only while the view
        // exists.
        viewModel.itemClickEvents.observe(viewLifecycleOwner) { event -> onShopEvent(event) }
        viewModel.snackbarEvents.observe(viewLifecycleOwner) { event -> onUiEvent(event) }
        // The event carries an adapter position in the list shown by the RecyclerView.
        viewModel.scrollEvents.observe(viewLifecycleOwner) { position ->
            binding.shoppingList.smoothScrollToPosition(position)
        }
    }

    /**
     * The ids of the items on screen, for the info center.
     */
    fun getInfoCenterItems(): List<String> = getIds()

    /**
     * Both this and getInfoCenterItems return the view model's ids as they are.
     */
    override fun getIds(): List<String> = viewModel.getIds()

    /**
     * Runs the list action of a toolbar item of the host.
     */
    fun onMenuItemClicked(item: MenuItem) {
        // Each action answers to two ids, the home toolbar's and a section action's; any other id,
        // the overflow item among them, goes to onOverflowMenuClick.
        when (item.itemId) {
            R.id.home_action_menu_share, R.id.firstSectionAction -> viewModel.onShareClick()
            R.id.home_action_menu_order, R.id.fragmentAction -> viewModel.onPrintClick()
            R.id.home_action_menu_clear, R.id.fourthSectionAction -> viewModel.deleteCheckedItems()
            // Deleting everything waits for the dialog, while clearing checked items happens at
            // once.
            R.id.home_action_menu_delete, R.id.thirdSectionAction -> confirmDeleteAll()
            else -> viewModel.onOverflowMenuClick()
        }
    }

    /**
     * Dismissing the dialog by back or a tap outside calls neither button, so the view model hears
     * of neither a delete nor a cancel.
     */
    private fun confirmDeleteAll() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.shopping_list_delete_all_title)
            .setMessage(R.string.shopping_list_delete_all_message)
            .setPositiveButton(R.string.shopping_list_delete_all_dialog_confirm) { _, _ -> viewModel.deleteAllItems() }
            .setNegativeButton(R.string.shopping_list_delete_all_dialog_cancel) { _, _ -> viewModel.onDeleteDialogCancelled() }
            .show()
    }

    private fun setupSearch() {
        val suggestions = OfferSearchAdapter(
            resources.getDimensionPixelSize(R.dimen.space_large),
            object : OfferSearchAdapter.OnSuggestionClickListener {
                // Every suggestion the adapter hands back must be an OfferSearchSuggestion; any
                // other Labeled throws ClassCastException here.
                override fun onSuggestionClick(item: Labeled) = onSuggestionClicked(item as OfferSearchSuggestion)
            },
        )
        with(binding.shoppingListSearch) {
            setSuggestionAdapter(suggestions)
            // This also fires for clearQuery's empty text, so each clear sends search("") to the
            // view model.
            setOnQueryChangedListener { query -> viewModel.search(query) }
            // The title arrives trimmed and non-blank; clearing afterwards empties the field and
            // drops its focus, which hides the suggestion card.
            setOnSubmitListener { title ->
                viewModel.addShoppingListItemByTitle(title)
                clearQuery()
            }
        }
        // Each emission replaces the adapter's suggestions; collection ends with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchSuggestions.collect { suggestions.setSearchSuggestions(it) }
        }
    }

    /**
     * The free-text suggestion adds the typed text as an item; an offer suggestion adds that offer.
     */
    private fun onSuggestionClicked(suggestion: OfferSearchSuggestion) {
        val offerId = suggestion.offerId
        // A null suggestion name becomes an empty query, which is passed on in both branches.
        val query = suggestion.suggestionName.orEmpty()
        // A suggestion without an offer id is the typed text itself, added as a plain item.
        if (offerId == null) {
            viewModel.addShoppingListItemByTitle(query)
        } else {
            // The brochure id and page number travel with the offer so it can be opened later.
            viewModel.addOfferToShoppingList(
                OfferContext(offerId, suggestion.brochureId, suggestion.pageNumber),
                query = query,
                source = OfferPlacement.OFFER_ON_SHOPPING_PLANNER,
            )
        }
        // Both branches clear the field, so the suggestion card closes after any pick.
        binding.shoppingListSearch.clearQuery()
    }

    private fun setupList() {
        val clickListener = object : OnItemClickListener<ListItemModel> {
            override fun onItemClick(model: ListItemModel) = viewModel.onItemClicked(model)
        }
        val checkedListener = object : CheckedListener<ListItemModel> {
            override fun onChecked(model: ListItemModel, isChecked: Boolean) = viewModel.onItemCheckedChanged(model, isChecked)
        }
        val notificationListener = object : NotificationClickListener<ListItemModel> {
            // Passes the state the switch moves to, the inverse of the model's current
            // notificationEnabled, not the current one.
            override fun onNotificationClick(model: ListItemModel) =
                viewModel.onItemNotificationToggled(model, isNotificationEnabled(model))
        }
        val filterListener = object : OnItemWithPositionClickListener<FilterState> {
            override fun onItemClick(model: FilterState, position: Int) = viewModel.onTabSelected(model, position)
        }
        // Each delegate renders its own row type of the list the view model emits; the filter row
        // reports its tab position too.
        val adapter = DelegateRecyclerViewAdapter(
            AdapterDelegateManager(
                PlannerListDelegate(filterListener),
                ActionItemDelegate(),
                SectionHeaderDelegate(),
                OfferCardDelegate(clickListener, notificationListener, checkedListener, impressionTracker, imageLoader),
                BookmarkDelegate(clickListener, notificationListener, checkedListener, impressionTracker),
                OfferItemDelegate(clickListener, checkedListener),
            )
        )
        binding.shoppingList.layoutManager = LinearLayoutManager(requireContext())
        binding.shoppingList.adapter = adapter

        // A swipe in either direction removes the item; the snackbar that follows can bring it back.
        ItemTouchHelper(object : SwipeBackgroundCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // When the holder has no model, nothing is deleted.
                adapter.getModelForViewHolder(viewHolder)?.let { viewModel.deleteShoppingListItem(it) }
            }
        }).attachToRecyclerView(binding.shoppingList)

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeShoppingListContent().collect { items ->
                adapter.submitList(items)
                listIsEmpty.value = items.isEmpty()
            }
        }
    }

    /**
     * The state the reminder switch of this item is toggled to.
     */
    private fun isNotificationEnabled(model: ListItemModel): Boolean = when (model) {
        is ListItemModel.OfferItemModel -> !model.notificationEnabled
        is ListItemModel.BookmarkItemModel -> !model.notificationEnabled
        else -> false
    }

    private fun setupEmptyPages() {
        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager;
        // each page is told its index, 0 to EMPTY_PAGE_COUNT - 1.
        binding.shoppingListEmptyPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = EMPTY_PAGE_COUNT
            override fun createFragment(position: Int): Fragment = ShoppingListEmptyScreenFragment.newInstance(position)
        }
        // onStart emits null so combine can emit before emptyPageState does; for example an empty
        // list gives true at once, the Get started event then gives false, and a list with items
        // gives false whatever the event.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model's emptyState is true while there is anything to show (items, or the
            // empty pages' offers and brochures); the pages show while the list has no items, until
            // their Get started button is pressed.
            combine(listIsEmpty, viewModel.emptyPageState.onStart { emit(null) }) { empty, event ->
                empty && event != EmptyScreenState.GetStartedButton
            }.distinctUntilChanged().collect { isEmpty ->
                binding.shoppingListEmptyPager.visibility = if (isEmpty) View.VISIBLE else View.GONE
                // The pager and the content always have opposite visibility.
                binding.shoppingListContent.visibility = if (isEmpty) View.GONE else View.VISIBLE
                // distinctUntilChanged means this is tracked once each time the pages turn
                // visible, not on every emission.
                if (isEmpty) viewModel.trackEmptyScreenVisible()
            }
        }
    }

    private fun onShopEvent(event: ShopEvent) {
        // Brochure and offer events hand the builder event.page + 1, so an event page of 0 opens
        // as page 1; both name the shopping list as where the user came from.
        when (event) {
            is ShopEvent.SearchOffersEvent -> viewModel.search(event.query)
            is ShopEvent.ShowOfferExpiredFeedbackEvent ->
                Snackbar.make(binding.root, R.string.shopping_list_offer_unavailable_message, Snackbar.LENGTH_LONG).show()

            is ShopEvent.OpenBrochureEvent -> startActivity(
                QuameBexIntentBuilder(
                    event.brochureId,
                    page = event.page + 1,
                    pageType = "brochure",
                    contentOrigin = event.source,
                    sourceAdFormat = event.format,
                    sourcePlacement = event.placement,
                    cameFrom = BrochureSource.ShoppingList,
                ).createIntent(requireContext())
            )

            is ShopEvent.OpenOfferEvent -> startActivity(
                QuameBexIntentBuilder(
                    event.brochureId,
                    page = event.page + 1,
                    pageType = "offer",
                    contentOrigin = event.source,
                    sourceAdFormat = event.format,
                    sourcePlacement = event.placement,
                    cameFrom = BrochureSource.ShoppingList,
                    offerId = event.offerId,
                ).createIntent(requireContext())
            )
        }
    }

    private fun onUiEvent(event: UiEvent) {
        // A snackbar gets its action only when the event has both an action text and a callback; a
        // share tooltip event yields no snackbar here.
        val snackbar = when (event) {
            is UiEvent.SnackbarEvent -> Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).apply {
                val callback = event.actionCallback
                if (event.action != null && callback != null) setAction(event.action) { callback() }
            }

            is UiEvent.SnackbarResourceEvent -> Snackbar.make(binding.root, event.message, Snackbar.LENGTH_LONG).apply {
                val callback = event.actionCallback
                if (event.action != null && callback != null) setAction(event.action) { callback() }
            }

            is UiEvent.StyledToastEvent -> Snackbar.make(binding.root, event.message, Snackbar.LENGTH_SHORT)
            is UiEvent.NotificationPermissionMessageEvent ->
                Snackbar.make(binding.root, R.string.shopping_list_notification_permission_message, Snackbar.LENGTH_LONG)

            is UiEvent.ShowShareTooltip -> null
        }
        // The null from the share tooltip event makes this skip showing anything.
        snackbar?.show()
    }

    private companion object {
        /**
         * The empty pager asks for pages 0 to 2.
         */
        const val EMPTY_PAGE_COUNT = 3
    }
}
