/*
 * Binds BaseGdprFragment to the PrivacyOptionsBinding layout, taking the buttons, info text,
 * privacy link and switches from that binding. It adds no switch dependency logic and leaves
 * onViewReady empty.
 */
package app.privacy.ui

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import app.privacy.DataProcessor
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import databinding.PrivacyOptionsBinding
import org.koin.core.component.KoinComponent

abstract class PrivacyOptionsBindingFragment<T : DataProcessorSettingsViewModel> :
  BaseGdprFragment<T, PrivacyOptionsBinding>(), KoinComponent {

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
   * Exhaustive over DataProcessor, so a new processor must get a branch here. Apptimize,
   * Geolocation, FirebaseCrashlytics and Personalisation map to null and get no switch on this
   * screen.
   */
  override fun getSwitchView(dataProcessor: DataProcessor): PrivacyOptionsSwitchView? {
    return when(dataProcessor) {
      DataProcessor.Adjust -> binding.switches.adjust
      DataProcessor.Apptimize -> null
      DataProcessor.Geolocation -> null
      DataProcessor.FirebaseAnalytics -> binding.switches.firebaseAnalytics
      DataProcessor.FirebaseCrashlytics -> null
      DataProcessor.Personalisation -> null
      DataProcessor.Kraken -> binding.switches.kraken
      DataProcessor.Marketing -> binding.switches.marketing
      DataProcessor.RemarketingFacebook -> binding.switches.remarketingFacebook
      DataProcessor.RemarketingGMP -> binding.switches.remarketingGmp
      DataProcessor.RemarketingGoogle -> binding.switches.remarketingGoogle
      DataProcessor.RemarketingSnapchat -> binding.switches.remarketingSnapchat
      DataProcessor.RemarketingTikTok -> binding.switches.remarketingTikTok
      DataProcessor.Radar -> binding.switches.radar
      DataProcessor.Zendesk -> binding.switches.zendesk
    }
  }

  override val preferencesInfoView: TextView
    get() = binding.switches.preferencesInfo

  /**
   * Non-null here, so the base class always sets up the privacy link text and its click handler
   * for this layout.
   */
  override val privacyLinkView: TextView
    get() = binding.switches.privacyLink

  /**
   * The base class stores this result as binding in onCreateView.
   */
  override fun inflateBinding(inflater: LayoutInflater): PrivacyOptionsBinding =
    PrivacyOptionsBinding.inflate(inflater)
}
