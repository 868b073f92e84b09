/*
 * Binds BaseGdprFragment to the PrivacyOptionsFragmentBinding layout, which has no privacy link.
 * It overrides bindSwitchListener so that every switch change first runs enforceDependentSwitches,
 * which keeps the personalisation and kraken switches consistent and shows a snackbar message.
 * Only after that is the change passed to the base notifyPreferenceChanged.
 */
package app.privacy.ui

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.privacy.DataProcessor
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import databinding.PrivacyOptionsFragmentBinding
import feedback.FeedbackDisplay
import feedback.FeedbackDuration
import localization.R
import org.koin.core.component.inject

abstract class PrivacyOptionsFragment<T: DataProcessorSettingsViewModel> : BaseGdprFragment<T, PrivacyOptionsFragmentBinding>() {

  /**
   * Used only to show the long messages about the personalisation and kraken dependency.
   */
  private val snackbarNotifier: FeedbackDisplay by inject()

  // This layout has no privacy link.
  override val privacyLinkView: TextView? = null

  override val confirmAllButton: Button
    get() = binding.gdprConfirmAll

  override val confirmSelectionButton: Button
    get() = binding.gdprConfirmSelection

  override val denyAllButton: Button
    get() = binding.gdprButtonDenyAll

  /**
   * Nothing extra to set up after the base wiring.
   */
  override fun onViewReady() {

  }

  /**
   * Before a personalisation preference is turned on, check that the kraken preference is enabled.
   * If it is not, the user is informed and the kraken preference is turned on.
   *
   * Before the Kraken preference is turned off, check that the personalisation preference is not enabled.
   * If it is, the user is informed and the personalisation preference is turned off.
   */
  private fun enforceDependentSwitches(isChecked: Boolean, switchView: PrivacyOptionsSwitchView) {
    // For example, turning personalisation on while kraken is off shows a message and checks
    // kraken. Turning kraken off while personalisation is on shows a message and unchecks
    // personalisation. Other switches fall through both checks.
    if (isChecked) {
      if (switchView == binding.switches.personalisation && !binding.switches.kraken.isSwitchChecked()) {
        snackbarNotifier.showText(
          getString(R.string.gdpr_info_personalisation_kraken_preference_required),
          FeedbackDuration.LONG
        )
        binding.switches.kraken.setChecked(checked = true)
      }
    } else {
      if (switchView == binding.switches.kraken && binding.switches.personalisation.isSwitchChecked()) {
        snackbarNotifier.showText(
          getString(R.string.gdpr_info_kraken_disable_request_personalisation),
          FeedbackDuration.LONG
        )
        binding.switches.personalisation.setChecked(checked = false)
      }

    }
  }

  /**
   * Exhaustive over DataProcessor. Unlike PrivacyOptionsBindingFragment, FirebaseCrashlytics and
   * Personalisation have switches here, while RemarketingGMP and RemarketingSnapchat map to null.
   * The personalisation and kraken switches must both exist for enforceDependentSwitches.
   */
  override fun getSwitchView(dataProcessor: DataProcessor): PrivacyOptionsSwitchView? =
    when (dataProcessor) {
      DataProcessor.Adjust -> binding.switches.adjust
      DataProcessor.Apptimize -> null
      DataProcessor.Geolocation -> null
      DataProcessor.FirebaseAnalytics -> binding.switches.firebaseAnalytics
      DataProcessor.FirebaseCrashlytics -> binding.switches.firebaseCrashlytics
      DataProcessor.Personalisation -> binding.switches.personalisation
      DataProcessor.Kraken -> binding.switches.kraken
      DataProcessor.Marketing -> binding.switches.marketing
      DataProcessor.RemarketingFacebook -> binding.switches.remarketingFacebook
      DataProcessor.RemarketingGMP -> null
      DataProcessor.RemarketingGoogle -> binding.switches.remarketingGoogle
      DataProcessor.RemarketingSnapchat -> null
      DataProcessor.RemarketingTikTok -> binding.switches.remarketingTikTok
      DataProcessor.Radar -> binding.switches.radar
      DataProcessor.Zendesk -> binding.switches.zendesk
    }

  override val preferencesInfoView: TextView
    get() = binding.switches.preferencesInfo

  override fun bindSwitchListener(
    dataProcessor: DataProcessor,
    switchView: PrivacyOptionsSwitchView
  ) {
    // The dependency check runs before the change is reported, so the related switch is already
    // adjusted when the presenter receives this processor's new state.
    switchView.setOnCheckedChangeListener { _, isChecked ->
      enforceDependentSwitches(isChecked, switchView)
      notifyPreferenceChanged(dataProcessor, isChecked)
    }
  }

  override fun inflateBinding(inflater: LayoutInflater): PrivacyOptionsFragmentBinding =
    PrivacyOptionsFragmentBinding.inflate(inflater)
}
