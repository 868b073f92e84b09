package consent2

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gdpr2.GdprType
import app.koin.scope.getPresenterLifecycleScope
import app.navigation.params.PrivacyOptionsParams
import app.privacy.DataProcessor
import app.privacy.ui.PrivacyOptionsBindingFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking4.toScreenName
import koin.viewmodel.resolveViewModel
import kotlinx.coroutines.launch
import parameters.parametersOf

/**
 * Variant of the consent fragment (other being [ConsentFragment]), using [ConsentViewModel].
 */
class MoreMenuConsentFragment : PrivacyOptionsBindingFragment<ConsentViewModel>(), ComposeScreen {

    /**
     * Null when the screen was opened without PrivacyOptionsParams.
     */
    private val menuItem by lazy { navigationContext.getParams<PrivacyOptionsParams>() }
    /**
     * Falls back to MoreMenu when the params or their type are missing.
     */
    private val gdprType: GdprType by lazy { menuItem?.type?.mapToGdprType() ?: GdprType.MoreMenu }

    private val toolbarPresenter: PreferenceKey by lazy {
        // Built once from gdprType, so the title follows the type resolved at first access.
        createFullScreen(gdprType.toScreenName())
    }

    // The view model is shared with the hosting activity and gets the GDPR type as parameter
    override val viewModel: ConsentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved from the activity's ViewModelStore, so an existing instance is reused and
        // gdprType is passed only when it is first created. LazyThreadSafetyMode.NONE means the
        // first access must happen on one thread. If the activity is not a ComponentActivity, this
        // fragment's own creation extras are used.
        resolveViewModel(
            viewModelClass = ConsentViewModel::class,
            viewModelStore = requireActivity().viewModelStore,
            extras = (requireActivity() as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: defaultViewModelCreationExtras,
            scope = getPresenterLifecycleScope()
        ) { parametersOf(gdprType) }
    }
    override val component: PreferenceKey
        get() = toolbarPresenter

    override fun onViewReady() {
        val preferencesState = viewModel.preferencesState
        lifecycleScope.launch {
            // Every emission reapplies the whole list, so each checkbox ends up showing the last
            // entry for its processor.
            preferencesState.collect { gdprPreferences ->
                gdprPreferences.forEach { model ->
                    when (model.dataProcessor) {
                        DataProcessor.Adjust -> getBinding().preferences.adjustCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseAnalytics -> getBinding().preferences.firebaseAnalyticsCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Kraken -> getBinding().preferences.krakenCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Marketing -> getBinding().preferences.marketingCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingGoogle -> getBinding().preferences.remarketingGoogleCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingFacebook -> getBinding().preferences.remarketingFacebookCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Zendesk -> getBinding().preferences.zendeskCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Radar -> getBinding().preferences.radarCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingGMP -> getBinding().preferences.remarketingGmpCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingSnapchat -> getBinding().preferences.remarketingSnapchatCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingTikTok -> getBinding().preferences.remarketingTikTokCheckBox.setCheckedWithoutListener(model.enabled)
                        // These processors have no checkbox here but stay listed, so the when
                        // covers every DataProcessor and a new value must be placed in a branch.
                        DataProcessor.Apptimize,
                        DataProcessor.FirebaseCrashlytics,
                        DataProcessor.Personalisation,
                        DataProcessor.Geolocation,
                            -> Unit
                    }
                }
            }
        }
    }
}
