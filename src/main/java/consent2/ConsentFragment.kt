/*
 * Shows the consent options screen for one GdprType, which is read lazily from the navigation
 * arguments and falls back to MoreMenu when none resolve. That type sets the toolbar title and is
 * also the Koin parameter for ConsentViewModel, so gdprType is first computed on whichever of
 * these is read first. When the view is ready, the fragment removes the top margin from the
 * preferences title. It then collects the view model's preferencesState for as long as the view
 * exists and copies each processor's enabled flag onto its switch.
 */
package consent2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gdpr2.GdprType
import org.koin.android.ext.android.getKoinScope
import app.navigation.params.PrivacyOptionsParams
import app.privacy.DataProcessor
import app.privacy.ui.PrivacyOptionsFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking4.toScreenName
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class ConsentFragment : PrivacyOptionsFragment<ConsentViewModel>(), ComposeScreen {

    /**
     * Null when no PrivacyOptionsParams can be resolved; the safe-call chain below then falls back
     * to MoreMenu.
     */
    private val menuItem by lazy { navigator.resolveArguments<PrivacyOptionsParams>() }
    /**
     * For example, Personalize arguments give PersonalizeAfterUpdate, while missing arguments or a
     * missing type give MoreMenu.
     */
    private val gdprType by lazy { menuItem?.type?.mapToGdprType() ?: GdprType.MoreMenu }
    private val toolbarPresenter by lazy {
        // Created on the first read of component, not when the fragment is constructed.
        createFullScreen(gdprType.toScreenName())
    }

    // The view model is shared with the hosting activity and gets the GDPR type as parameter
    @OptIn(KoinInternalApi::class)
    override val presenter2: ConsentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Because the activity's store is used, a ConsentViewModel already held there is reused,
        // and the gdprType parameter only takes effect when the instance is first created. The
        // extras come from the fragment itself when the activity is not a ComponentActivity.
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
        // Keep the title's horizontal and bottom margins but drop its top margin
        val layoutParamsWithGone = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                // Width and height become WRAP_CONTENT whatever they were before. Any margin whose
                // source layout params are not MarginLayoutParams becomes 0.
                setMargins(
                    (binding.switches.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0, 0,
                    (binding.switches.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
                    (binding.switches.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
        binding.switches.preferencesTitle.layoutParams = layoutParamsWithGone

        val preferencesState = presenter2.preferencesState
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again on the next onViewReady.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission reapplies all the listed models; a processor missing from a list
            // keeps its switch's previous state.
            preferencesState.collect { gdprPreferences ->
                gdprPreferences.forEach { model ->
                    when (model.dataProcessor) {
                        DataProcessor.Adjust -> binding.switches.adjust.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseAnalytics -> binding.switches.firebaseAnalytics.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseCrashlytics -> binding.switches.firebaseCrashlytics.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Kraken -> binding.switches.kraken.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Personalisation -> binding.switches.personalisation.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Marketing -> binding.switches.marketing.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Radar -> binding.switches.radar.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingFacebook -> binding.switches.remarketingFacebook.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingGoogle -> binding.switches.remarketingGoogle.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingTikTok -> binding.switches.remarketingTikTok.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Zendesk -> binding.switches.zendesk.setCheckedWithoutListener(model.enabled)
                        // These processors have no switch on this screen, so their entries are
                        // listed with no action.
                        DataProcessor.Apptimize,
                        DataProcessor.Geolocation,
                        DataProcessor.RemarketingGMP,
                        DataProcessor.RemarketingSnapchat,
                            -> Unit
                    }
                }
            }
        }
    }
}
