/*
 * Consent dialog fragment that shows the disclaimer text with links, a continue action and a
 * personalize action, all routed to presenter3. The nullable binding is created in onCreateView
 * and cleared in onDestroyView. Preferences are loaded in onCreate.
 */
package app.privacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.language4.ApplicationInfo
import app.language4.Language
import app.ui.compose.KoinFragment
import app.ui.setDebouncedClickListener
import consent.dataprocessing.ui.DataProcessorSettingsViewModel
import databinding.GdprDialogBinding
import localization.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import text.setHtmlWithLinks

abstract class GdprDialogFragment<T> :
  KoinFragment(), KoinComponent where T : DataProcessorSettingsViewModel {
  private var binding: GdprDialogBinding? = null

  protected abstract val presenter3: T

  private val viewModel: ApplicationInfo by inject()

  /**
   * Throws if called outside the window between onCreateView and onDestroyView.
   */
  private fun requireBinding() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter3.loadPreferences()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = GdprDialogBinding.inflate(inflater, container, false)
    // Views are wired before the root is returned, so they are ready when first shown.
    setupViews()
    return requireBinding().root
  }

  private fun setupViews() {
    requireBinding().gdprBody.setHtmlWithLinks(getString(R.string.app_tracking_disclaimer_popup)){
      presenter3.handleLink(it)
    }
    requireBinding().gdprContinue.setDebouncedClickListener { presenter3.openDataProcessors() }
    requireBinding().gdprPersonalize.setDebouncedClickListener { presenter3.openSettings() }

    // The when has no else branch, so it must cover every Language value; French shows the
    // personalize container and German hides it.
    requireBinding().personalizeContainer.visibility = when (viewModel.language) {
      Language.French -> View.VISIBLE
      Language.German -> View.GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releasing the binding drops view references after the view is destroyed while the fragment
    // itself may live on.
    binding = null
  }
}
