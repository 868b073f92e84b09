/*
 * Declares the MVP contract for the extras menu. The presenter reacts to menu entry clicks and
 * logout, and the view carries out the resulting navigation, dialogs, progress and error display.
 */
package com.taltatia.zenrorix.navigation.extras

import com.taltatia.zenrorix.architecture.BasePresenter
import com.taltatia.zenrorix.architecture.BaseView
import com.taltatia.zenrorix.navigation_drawer.SideNavigationEntry
import com.taltatia.zenrorix.navigation_drawer.SideNavigationItemViewModel

interface HomeExtraMenuContract {

    interface Presenter : BasePresenter<View> {

        fun onEntryClicked(navigationEntry: SideNavigationEntry)

        fun logout()
    }

    interface View : BaseView<Presenter> {

        fun showProgressDialog(message: String)

        fun openHelpCenter()

        fun openImprint()

        fun openNotifications()

        fun openPrivacy()

        fun openSetLocation()

        fun openStorefinder()

        fun openTerms()

        fun openSettings()

        /**
         * The flag decides which of two loyalty card screens the view opens.
         */
        fun openLoyaltyCards(isLoggedIn: Boolean)

        fun openInterestsSettings()

        fun showLogoutConfirmation()

        fun showLoginOrLogoutError(error: String)

        fun displayMenu(entryList: List<SideNavigationItemViewModel>)
    }
}
