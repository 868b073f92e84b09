/*
 * Shows the same consent options as ConsentFragment on a PrivacyOptionsBindingFragment base,
 * reading the GdprType lazily from the navigation arguments with MoreMenu as the fallback. That
 * type titles the full-screen toolbar and is passed to the ConsentViewModel resolved from the
 * activity's view model store. Once the view is ready, it collects preferencesState for as long as
 * the view exists and copies each enabled flag onto its switch, leaving the title layout as it is.
 * The switch set differs from ConsentFragment's: two remarketing processors are mirrored here,
 * while Personalisation and one other processor are ignored.
 */
package consent2

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gdpr2.GdprType
import org.koin.android.ext.android.getKoinScope
import app.navigation.params.PrivacyOptionsParams
import app.privacy.DataProcessor
import app.privacy.ui.PrivacyOptionsBindingFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking4.toScreenName
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

/**
 * Variant of the consent fragment (other being [ConsentFragment]), using [ConsentViewModel].
 */
class MoreMenuConsentFragment : PrivacyOptionsBindingFragment<ConsentViewModel>(), ComposeScreen {

    /**
     * Null when the navigator resolves no PrivacyOptionsParams.
     */
    private val menuItem by lazy { navigator.resolveArguments<PrivacyOptionsParams>() }
    /**
     * Null arguments or a null type give MoreMenu, and Personalize maps to PersonalizeAfterUpdate.
     */
    private val gdprType: GdprType by lazy { menuItem?.type?.mapToGdprType() ?: GdprType.MoreMenu }

    /**
     * Built lazily, so it is not created until component is first read.
     */
    private val toolbarPresenter: PreferenceKey by lazy {
        createFullScreen(gdprType.toScreenName())
    }

    // The view model is shared with the hosting activity and gets the GDPR type as parameter
    @OptIn(KoinInternalApi::class)
    override val presenter2: ConsentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Any fragment in the same activity that resolves this class through the activity's store
        // gets the same instance. The gdprType parameter is therefore applied only when no
        // instance exists yet.
        resolveViewModel(
            vmClass = ConsentViewModel::class,
            viewModelStore = requireActivity().viewModelStore,
            extras = (requireActivity() as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(gdprType) }
        )
    }
    override val component: PreferenceKey
        get() = toolbarPresenter

    override fun onViewReady() {
        val preferencesState = presenter2.preferencesState
        // Collection is scoped to the view lifecycle and ends when the view is destroyed; each
        // onViewReady starts a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission reapplies every listed model, and processors left out of the list keep
            // their current switch state.
            preferencesState.collect { gdprPreferences ->
                gdprPreferences.forEach { model ->
                    when (model.dataProcessor) {
                        DataProcessor.Adjust -> binding.switches.adjust.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseAnalytics -> binding.switches.firebaseAnalytics.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Kraken -> binding.switches.kraken.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Marketing -> binding.switches.marketing.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingGoogle -> binding.switches.remarketingGoogle.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingFacebook -> binding.switches.remarketingFacebook.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Zendesk -> binding.switches.zendesk.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Radar -> binding.switches.radar.setCheckedWithoutListener(model.enabled)
                        // Unlike in ConsentFragment, these two processors are mirrored onto
                        // switches here.
                        DataProcessor.RemarketingGMP -> binding.switches.remarketingGmp.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingSnapchat -> binding.switches.remarketingSnapchat.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingTikTok -> binding.switches.remarketingTikTok.setCheckedWithoutListener(model.enabled)
                        // No switch is updated for these processors, whatever their enabled flag
                        // says.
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
