/*
 * Shows the More options screen as Compose content and turns each option click into a
 * MenuAction.OptionSelected event carrying that option's destination. Its presenters and
 * HomeViewModel come from Koin, so the definitions MoreModule loads must be present before these
 * factory methods run.
 */
package app.home.viewmodel

import androidx.compose.runtime.Composable
import app.settings2.MenuAction
import app.settings2.SettingsViewState
import app.ui.compose.EventPresenter
import app.ui.compose.ViewModelFragment
import menu.DestinationMenuPresenter
import menu.RestartPresenter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.get

class MoreFragment : ViewModelFragment<MenuAction, SettingsViewState, HomeViewModel>() {

    @Composable
    override fun Content() {
        showMoreOptions(
            onOptionClicked = { selectedOption ->
                dispatchEvent(MenuAction.OptionSelected(selectedOption.destination))
            }
        )
    }

    /**
     * Both presenters are Koin factory definitions in MoreModule, so each call builds new
     * instances.
     */
    override fun createPresenters(): List<EventPresenter<MenuAction, SettingsViewState>> {
        return listOf(
            get<DestinationMenuPresenter>(),
            get<RestartPresenter>()
        )
    }

    override fun createViewModel(): HomeViewModel = getViewModel()

    companion object
}
