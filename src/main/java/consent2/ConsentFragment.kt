package consent2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.gdpr2.GdprType
import app.koin.scope.getPresenterLifecycleScope
import app.navigation.params.PrivacyOptionsParams
import app.privacy.DataProcessor
import app.privacy.ui.PrivacyOptionsFragment
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.tracking4.toScreenName
import koin.viewmodel.resolveViewModel
import kotlinx.coroutines.launch
import parameters.parametersOf

class ConsentFragment : PrivacyOptionsFragment<ConsentViewModel>(), ComposeScreen {

    private val menuItem by lazy { navigationContext.getParams<PrivacyOptionsParams>() }
    /**
     * Same fallback as in MoreMenuConsentFragment: missing params or type give MoreMenu.
     */
    private val gdprType by lazy { menuItem?.type?.mapToGdprType() ?: GdprType.MoreMenu }
    private val toolbarPresenter by lazy {
        createFullScreen(gdprType.toScreenName())
    }

    // The view model is shared with the hosting activity and gets the GDPR type as parameter
    override val viewModel: ConsentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared through the activity's ViewModelStore: if an instance already exists, it keeps
        // the gdprType it was created with. Without a ComponentActivity host, this fragment's
        // creation extras are used. LazyThreadSafetyMode.NONE adds no locking, so it must be first
        // read from one thread.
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
        // Keep the title's horizontal and bottom margins but drop its top margin
        val layoutParamsWithGone = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                // Each margin falls back to 0 when the current params are not MarginLayoutParams.
                // The new params are always WRAP_CONTENT, and no other attribute of the old params
                // is copied.
                setMargins(
                    (getBinding().preferences.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0, 0,
                    (getBinding().preferences.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0,
                    (getBinding().preferences.preferencesTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
        // Assigning new params requests a fresh layout of the title.
        getBinding().preferences.preferencesTitle.layoutParams = layoutParamsWithGone

        val preferencesState = viewModel.preferencesState
        lifecycleScope.launch {
            // The whole list is reapplied on each emission, and the last entry for a processor
            // decides its checkbox.
            preferencesState.collect { gdprPreferences ->
                gdprPreferences.forEach { model ->
                    when (model.dataProcessor) {
                        // This screen has Crashlytics and Personalisation boxes but none for GMP
                        // or Snapchat.
                        DataProcessor.Adjust -> getBinding().preferences.adjustCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseAnalytics -> getBinding().preferences.firebaseAnalyticsCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.FirebaseCrashlytics -> getBinding().preferences.firebaseCrashlyticsCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Kraken -> getBinding().preferences.krakenCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Personalisation -> getBinding().preferences.personalisationCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Marketing -> getBinding().preferences.marketingCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Radar -> getBinding().preferences.radarCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingFacebook -> getBinding().preferences.remarketingFacebookCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingGoogle -> getBinding().preferences.remarketingGoogleCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.RemarketingTikTok -> getBinding().preferences.remarketingTikTokCheckBox.setCheckedWithoutListener(model.enabled)
                        DataProcessor.Zendesk -> getBinding().preferences.zendeskCheckBox.setCheckedWithoutListener(model.enabled)
                        // Listed without a checkbox so the when still covers every DataProcessor.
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
