/*
 * Shows the privacy options screen reached after onboarding, using the navigation arguments to
 * pick a GdprType, which in turn parameterizes the Koin-provided ConsentViewModel. Once the layout
 * is set, the activity observes the view model's string message events. Depending on the event it
 * finishes, shows a dialog built from a URL string resource, or adds a consent fragment into the
 * content container. The toolbar's navigation action also finishes the activity.
 */
package com.taltatia.zenrorix.privacy.screen

import android.os.Bundle
import app.base.setNavigationAction
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.BaseNavigationActivity
import consent2.ConsentFragment
import consent2.ConsentViewModel
import consent2.MoreMenuConsentFragment
import consent2.mapToGdprType
import dialog.ErrorDialogFragment
import app.gdpr2.GdprType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.navigation.params.PrivacyOptionsParams

class PrivacyAfterOnboardingActivity : BaseNavigationActivity() {

    private val router by lazy { getNavigatorFacade().resolveArguments<PrivacyOptionsParams>() }

    /**
     * If there are no arguments, no type, or the mapping returns null, the screen falls back to
     * GdprType.MoreMenu.
     */
    private val selectedTab by lazy {
        router?.type?.mapToGdprType() ?: GdprType.MoreMenu
    }

    /**
     * The parameter lambda runs only when viewModel is first read in onCreate, so router and
     * selectedTab are resolved at that point.
     */
    private val viewModel by viewModel<ConsentViewModel> { parametersOf(selectedTab) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_after_onboarding_simple)

        // Passing the activity as owner delivers events only while it is started and drops the
        // observer when it is destroyed.
        viewModel.getMessageEvent().observe(this) { event ->
            handleEvent(event)
        }
        setupToolbar().setNavigationAction {
            closeScreen()
        }
        supportActionBar?.setTitle(R.string.title_privacy_options)
    }

    private fun closeScreen() {
        finish()
    }

    private fun handleEvent(event: String?) {
        // Null and unrecognized events fall through to the empty else branch and are ignored.
        when (event) {
            "done" -> finish()
            "Privacy_page" -> ErrorDialogFragment
                .newInstance(getString(R.string.privacy_url))
                .show(
                    supportFragmentManager,
                    ErrorDialogFragment::class.java.name
                )

            "Aboutus_page" -> ErrorDialogFragment
                .newInstance(getString(R.string.about_us_url))
                .show(
                    supportFragmentManager,
                    ErrorDialogFragment::class.java.name
                )

            "OptionsGerman" -> {
                // The fragment is added without a back-stack entry, so removing it is not part of
                // this transaction.
                supportFragmentManager.beginTransaction()
                    .add(R.id.contentView, ConsentFragment())
                    .commit()
            }

            "OptionsFrench" -> {
                supportFragmentManager.beginTransaction()
                    .add(R.id.contentView, MoreMenuConsentFragment())
                    .commit()
            }
            else -> {}
        }
    }
}
