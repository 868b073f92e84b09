/*
 * Hosts a ShoppingListFragment under a toolbar and keeps the options menu in step with two
 * view-model streams. onCreate adds the fragment on first creation only and collects
 * toggleViewModel.firstFlow to show or hide the info item. onStart subscribes to the shopping-list
 * sections and stores them in menuStates. Either stream can emit before or after
 * onCreateOptionsMenu runs, so the latest values are cached in fields and applied again when the
 * menu is inflated. Section and info clicks are handed to the fragment, which also supplies the
 * ids for the info bottom sheet.
 */
package com.taltatia.feature.shoppinglist

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.ui.state.InfoCenterBottomSheet
import app.ui.state.ToggleViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lifecycle.ShoppingListViewModel
import de.zenrorix.android.R
import de.zenrorix.android.R.dimen as Dimens
import de.zenrorix.android.R.id as MenuIds
import analytics.ShoppingPlannerName
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.list.items.MenuState
import strings.StringRes
import app.resources.ViewIds

class ShoppingListActivity : BaseActivity(), ComposeScreen {

    private var infoMenuItem: MenuItem? = null
    /**
     * Cached so that a value emitted before the menu exists is still applied in
     * onCreateOptionsMenu.
     */
    private var infoMenuVisible: Boolean = false
    private var menuItems: List<MenuItem> = emptyList()
    private var menuStates: List<MenuState> = emptyList()
    private var sectionsJob: Job? = null

    private val preferenceKey: PreferenceKey = createFullScreen(ShoppingPlannerName.shoppingPlannerName)

    private val toggleViewModel: ToggleViewModel by viewModel()

    private val shoppingListViewModel: ShoppingListViewModel by viewModel()

    override val component: PreferenceKey
        get() = preferenceKey

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_list)

        setupToolbar()

        supportActionBar?.apply {
            setTitle(StringRes.shoppingListTitle)
            setDisplayHomeAsUpEnabled(true)
        }

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(ViewIds.fragmentContainer, ShoppingListFragment())
                .commit()
        }

        lifecycleScope.launch {
            toggleViewModel.firstFlow
                .collect { value ->
                    infoMenuVisible = value
                    // Null-safe because the flow can emit before the menu has been inflated.
                    infoMenuItem?.isVisible = infoMenuVisible
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shopping_list, menu)

        val failToOrder = menu.findItem(MenuIds.hiddenItem)
        failToOrder?.isVisible = false

        val infoSettings = menu.findItem(MenuIds.infoCenter)
        infoMenuItem = infoSettings
        infoMenuItem?.isVisible = infoMenuVisible
        // Padding is reset to zero here; applyMenuState just below recomputes it from the cached
        // sections.
        setInfoPadding(false)
        menuItems = listOf(
            menu.findItem(MenuIds.firstSectionAction),
            menu.findItem(MenuIds.secondSectionAction),
            menu.findItem(MenuIds.thirdSectionAction),
            menu.findItem(MenuIds.fourthSectionAction),
            menu.findItem(MenuIds.fifthSectionAction),
        )
        applyMenuState()

        // An item with a custom action view does not route its clicks to onOptionsItemSelected, so
        // this listener forwards them through onInfoActionClick.
        infoSettings?.actionView?.setOnClickListener { onInfoActionClick(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }

            MenuIds.fragmentAction,
            MenuIds.firstSectionAction,
            MenuIds.secondSectionAction,
            MenuIds.fourthSectionAction,
            MenuIds.fifthSectionAction,
            MenuIds.thirdSectionAction -> {
                shoppingListFragment()?.onMenuItemClicked(item)
                true
            }

            MenuIds.infoCenter -> {
                // If no fragment is found, the method returns false. An empty id list also returns
                // false, so the bottom sheet opens only when there is at least one id.
                val ids = shoppingListFragment()?.getIds() ?: return false
                if (ids.isNotEmpty()) {
                    InfoCenterBottomSheet
                        .newInstance(ids)
                        .show(supportFragmentManager, "InformationCenterDialogFragment")
                    true
                } else {
                    false
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // lifecycleScope jobs keep running after onStop, so the previous collector is cancelled
        // here. Without this, each new start would add another collector writing to menuStates.
        sectionsJob?.cancel()
        sectionsJob = lifecycleScope.launch {
            shoppingListViewModel.observeShoppingListSections()
                .collect { sections ->
                    menuStates = sections
                    applyMenuState()
                }
        }
    }

    private fun onInfoActionClick(view: View) {
        infoMenuItem?.let(::onOptionsItemSelected)
    }

    private fun setInfoPadding(hasPadding: Boolean) {
        val padding = if (hasPadding) resources.getDimension(Dimens.infoActionPadding) else 0f
        infoMenuItem?.actionView?.setPadding(0, 0, padding.toInt(), 0)
    }

    // Shows or hides each section action; the info item gets end padding only when none is enabled.
    private fun applyMenuState() {
        // Example: with states [A disabled, B enabled] this becomes true and setInfoPadding(false)
        // leaves zero padding. With every state disabled, the info item gets infoActionPadding.
        // States whose menuId matches none of the five items still affect the padding.
        var shouldOffsetInfo = false
        menuStates.forEach { item ->
            shouldOffsetInfo = shouldOffsetInfo || item.isEnabled
            menuItems.find { it.itemId == item.menuId }?.let {
                it.isVisible = item.isEnabled
            }
        }
        setInfoPadding(!shouldOffsetInfo)
    }

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    private fun shoppingListFragment(): ShoppingListFragment? {
        val fragment = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        return fragment as? ShoppingListFragment
    }
}
