/*
 * Base fragment for privacy consent screens, where subclasses supply the binding, the buttons, the
 * text views and a switch view for each data processor, and this class wires them to presenter2.
 * onCreateView stores the binding from inflateBinding before onViewCreated reads the abstract view
 * properties, which subclasses resolve through that binding. Preferences are loaded in
 * onActivityCreated. Each switch change goes through bindSwitchListener to notifyPreferenceChanged
 * and then to presenter2. onViewReady runs last, as a hook for subclasses.
 */
package app.privacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBinding
import app.privacy.DataProcessor
import app.privacy.toPreference
import app.ui.compose.KoinFragment
import app.ui.setDebouncedClickListener
import com.taltatia.feature.privacy.ui.PrivacyOptionsSwitchView
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import dialog.ErrorDialogFragment
import localization.R
import org.koin.core.component.KoinComponent
import app.screen2.ComposeScreen
import text.setHtmlWithLinks

abstract class BaseGdprFragment<T : DataProcessorSettingsViewModel, B : ViewBinding> :
  KoinFragment(), ComposeScreen, KoinComponent {
  abstract val confirmAllButton: Button
  abstract val confirmSelectionButton: Button
  abstract val denyAllButton: Button
  abstract val preferencesInfoView: TextView

  /** View containing the privacy link.
   * If the GDPR fragment does not contain a link to the privacy page, this should simply be null.
   * */
  abstract val privacyLinkView: TextView?

  protected lateinit var binding: B

  protected abstract val presenter2: T

  abstract fun getSwitchView(dataProcessor: DataProcessor): PrivacyOptionsSwitchView?

  abstract fun inflateBinding(inflater: LayoutInflater): B

  /**
   * Called when a switch changes its state. Specific behavior when a switch changes can be enforced from here.
   */
  protected fun notifyPreferenceChanged(dataProcessor: DataProcessor, isChecked: Boolean) {
    // The preference passed always carries the switch's new checked state as its enabled flag;
    // only the presenter method differs between the two branches.
    when (isChecked) {
      true -> presenter2.disablePreference(dataProcessor.toPreference(enabled = true))
      false -> presenter2.enablePreference(dataProcessor.toPreference(enabled = false))
    }
  }

  /**
   * Binds the on checked changed listener to the preference switch based on if any additional presenter actions are required
   */
  protected open fun bindSwitchListener(
    dataProcessor: DataProcessor,
    switchView: PrivacyOptionsSwitchView
  ) {
    // Only the new checked state is used; the view argument of the listener is ignored.
    switchView.setOnCheckedChangeListener { _, isChecked -> notifyPreferenceChanged(dataProcessor, isChecked) }
  }

  abstract fun onViewReady()

  /**
   * Preferences are requested here, after the activity exists, so the presenter can load state
   * before the user sees the switches.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    presenter2.loadPreferences()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must be assigned before onViewCreated, because subclass getters such as confirmAllButton
    // read the lateinit binding and would throw if it were still unset.
    binding = inflateBinding(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Shared handler used by the privacy link and by every switch's URL click.
    val showErrorDialog: (String) -> Unit = {
      ErrorDialogFragment
        .newInstance(it)
        .show(
          requireActivity().supportFragmentManager,
          ErrorDialogFragment::class.java.name
        )
    }
    // Taps on links inside the disclaimer text are forwarded to presenter2.handleLink.
    preferencesInfoView.setHtmlWithLinks(getString(R.string.app_tracking_disclaimer)){
      presenter2.handleLink(it)
    }
    // Each button only triggers a presenter2 navigation call; none of them changes preferences
    // directly.
    confirmSelectionButton.setDebouncedClickListener { presenter2.openPurposes() }
    denyAllButton.setDebouncedClickListener { presenter2.openVendorList() }
    confirmAllButton.setDebouncedClickListener{ presenter2.openPreferenceDetails() }
    // Skipped entirely when a subclass returns null; otherwise the link text is parsed from HTML
    // in legacy mode, and a tap shows the general error dialog.
    privacyLinkView?.apply {
      text = HtmlCompat.fromHtml(getString(R.string.app_tracking_disclaimer_privacy_policy), HtmlCompat.FROM_HTML_MODE_LEGACY)
      isClickable = true
      isFocusable = true
      setDebouncedClickListener {
        showErrorDialog(
          context.getString(feature.privacy.R.string.general_error)
        )
      }
    }

    // Processors whose getSwitchView returns null get no listener, so their preference can't be
    // changed from this screen.
    DataProcessor.entries.forEach { processor ->
      getSwitchView(processor)?.apply {
        urlClickListener = showErrorDialog
        bindSwitchListener(processor, this)
      }
    }

    // Runs after all buttons, links and switches are wired, so subclasses see a fully bound view.
    onViewReady()
  }
}
