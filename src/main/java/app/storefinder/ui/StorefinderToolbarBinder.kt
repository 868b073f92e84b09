/*
 * Wires the storefinder toolbar and the system back handling, then builds the view holder for the
 * bound layout. The toolbar's navigation icon does not navigate by itself. It routes through the
 * activity's back dispatcher, so the icon and the system back button both end in the same
 * callback, which may go to home first depending on backCondition.
 */
package app.storefinder.ui

import androidx.activity.OnBackPressedCallback
import app.base.setNavigationAction
import app.mvi.ViewContext
import app.mvi.ViewKitFactory
import app.storefinder.R
import app.storefinder.databinding.StorefinderBinding
import com.taltatia.navigation.Navigator

internal class StorefinderToolbarBinder(
    private val navController: Navigator
) : ViewKitFactory<
        StorefinderBinding,
        StorefinderViewHolder> {

    /**
     * Read at each back press rather than at bind time, so it can be set or replaced after bind. A
     * null value counts as false.
     */
    var backCondition: (() -> Boolean)? = null

    override fun bind(
        viewContext: ViewContext,
        binding: StorefinderBinding
    ): StorefinderViewHolder {
        binding.toolbar.setNavigationAction { navigateBack(viewContext) }
        // Inflated before the view holder is created, so the holder's lazy menuItem lookup can
        // find report_menu_item.
        viewContext.activity.menuInflater.inflate(
            R.menu.storefinder_menu,
            binding.toolbar.menu
        )
        val viewHolder = StorefinderViewHolder(
            viewBinding = binding,
            savedInstanceState = viewContext.savedInstanceState
        )
        // Tied to the activity's lifecycle, so the callback is removed when that activity is
        // destroyed.
        viewContext.activity.onBackPressedDispatcher.addCallback(
            viewContext.activity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Go to home first when the condition asks for it, then always pop
                    val isBackEnabled = backCondition?.invoke() ?: false
                    if (isBackEnabled) {
                        navController.navigate("home")
                    }
                    navController.popBackStack()
                }
            }
        )
        return viewHolder
    }

    private fun navigateBack(viewContext: ViewContext) {
        viewContext.activity.onBackPressedDispatcher.onBackPressed()
    }
}
