/*
 * Shows the extras menu as a list of navigation entries and acts as the passive view for its
 * presenter. Row clicks go straight to the presenter. The presenter answers either by calling one
 * of the open methods here, each of which starts an activity or system screen, or by pushing a new
 * entry list into displayMenu. The binding, adapter and progress dialog are all created in
 * onCreateView, so view callbacks that arrive before that would hit uninitialized lateinit fields.
 */
package com.taltatia.zenrorix.navigation.extras

import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.zenrorix.architecture.BaseMVPFragment
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity
import com.taltatia.zenrorix.navigation.WebActivity
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection
import com.taltatia.zenrorix.navigation_drawer.SideNavigationItemViewModel
import com.taltatia.zenrorix.navigation_drawer.SideNavigationRecyclerAdapter
import com.taltatia.zenrorix.settings_screen.SettingsActivity
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.taltatia.zenrorix.user_location.LocationActivity
import com.taltatia.zenrorix.user_support.HelpActivity
import com.taltatia.styles.R

import de.zenrorix.android.databinding.HomeExtraMenuBinding

class HomeExtraMenuFragment : BaseMVPFragment<HomeExtraMenuContract.Presenter>(), HomeExtraMenuContract.View, TrackableScreen {

    private lateinit var binding: HomeExtraMenuBinding
    private lateinit var progressDialog : ProgressDialog
    private lateinit var adapter : SideNavigationRecyclerAdapter
    /**
     * Fixed to the extras bottom section.
     */
    override val screenData: TrackableScreenData = BottomNavigationSection.EXTRAS.screen

    /**
     * Dismisses the progress dialog before replacing the rows; notifyDataSetChanged rebinds every
     * row rather than animating individual changes.
     */
    override fun displayMenu(entryList: List<SideNavigationItemViewModel>) {
        hideProgressDialog()
        adapter.setItems(entryList)
        adapter.notifyDataSetChanged()
    }

    override fun showProgressDialog(message: String) {
        progressDialog.setMessage(message)
        progressDialog.show()
    }

    private fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    override fun inject() {
        AppDependencyInjection.getComponent(requireActivity()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeExtraMenuBinding.inflate(inflater)
        binding.homeMenuList.layoutManager = LinearLayoutManager(context)
        // The bound reference reads presenter when this line runs, so injection must already have
        // happened; later clicks go to that captured instance.
        adapter = SideNavigationRecyclerAdapter().apply {
            itemClickListener = presenter::onEntryClicked
        }.also { adapter ->
            binding.homeMenuList.adapter = adapter
        }
        // Indeterminate because callers supply only a message, never progress values.
        progressDialog = ProgressDialog(context).also { dialog ->
            dialog.isIndeterminate = true
        }

        return binding.root
    }

    override fun openHelpCenter() {
        launchIntent(HelpActivity::class.java)
    }

    override fun openImprint() {
        // The web screen receives 0 here, 1 for privacy and 2 for terms, under the extraType
        // extra.
        openWebActivity(0)
    }

    override fun openNotifications() {
        // From API 26 the system per-app notification settings page opens for this package; older
        // versions fall back to the app's own notification settings activity.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
            }
        } else {
            Intent(activity, NotificationSettingsActivity::class.java)
        }
        startActivity(intent)
    }

    override fun openPrivacy() {
        openWebActivity(1)
    }

    override fun openSetLocation() {
        // Started through the host activity, so the result tagged REQUEST_SET_LOCATION is
        // delivered to the activity's onActivityResult, not to this fragment's.
        launchIntent(LocationActivity::class.java, REQUEST_SET_LOCATION)
    }

    override fun openStorefinder() {
        launchIntent(StoreFinderActivity::class.java)
    }

    override fun openTerms() {
        openWebActivity(2)
    }

    override fun openSettings() {
        launchIntent(SettingsActivity::class.java)
    }

    override fun openLoyaltyCards(isLoggedIn: Boolean) {
        launchIntent(if (isLoggedIn) LoyaltyCardsLoginActivity::class.java else LoyaltyCardsActivity::class.java)
    }

    override fun openInterestsSettings() {
        launchIntent(InterestsSettingsActivity::class.java)
    }

    override fun showLogoutConfirmation() {
        AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme).apply {
            setMessage(fr.taltatia.android.R.string.alert_message_logout)
            setTitle(fr.taltatia.android.R.string.title_logout)
            // Logout runs only after confirmation, and the dialog is dismissed before
            // presenter.logout is called.
            setPositiveButton(fr.taltatia.android.R.string.title_logout) { dialog, _ ->
                dialog.dismiss()
                presenter.logout()
            }
            setNegativeButton(fr.taltatia.android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            create().show()
        }
    }

    override fun showLoginOrLogoutError(error: String) {
        // Dismisses the progress dialog so the error toast does not appear under a spinner; view
        // is passed as it stands and is null once the layout is destroyed.
        hideProgressDialog()
        StyledToastWrapper.showText(requireContext(), view, error, StyledToastWrapper.Duration.SHORT)
    }

    private fun openWebActivity(extraKey: Int) {
        val intent = Intent(activity, WebActivity::class.java).putExtra("extraType", extraKey)
        startActivity(intent)
    }

    private fun launchIntent(activityClass: Class<*>) {
        startActivity(Intent(activity, activityClass))
    }

    private fun launchIntent(activityClass: Class<*>, requestCode: Int) {
        requireActivity().startActivityForResult(Intent(activity, activityClass), requestCode)
    }

    companion object {
        /**
         * Public so the host activity can match the location result when it arrives there.
         */
        const val REQUEST_SET_LOCATION = 6782
    }
}
