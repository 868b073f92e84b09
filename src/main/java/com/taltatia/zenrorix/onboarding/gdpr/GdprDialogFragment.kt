/*
 * Shows a full-screen consent dialog for remarketing that the user cannot cancel, so it stays
 * until one of its two buttons is pressed. Each button reports the choice through the view model
 * and then dismisses the dialog. The binding is inflated in onCreateView and wired in
 * onViewCreated, and a privacy link opens a separate privacy dialog.
 */
package com.taltatia.zenrorix.onboarding.gdpr

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import com.taltatia.zenrorix.architecture.BaseMvvmDialogFragment
import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import de.zenrorix.android.databinding.DialogGdprBinding
import fr.taltatia.android.R

class GdprDialogFragment : BaseMvvmDialogFragment<GdprDialogViewModel>(), TrackableScreen {

    override fun getViewModelType(): Class<GdprDialogViewModel> =
        GdprDialogViewModel::class.java

    override val screenData: TrackableScreenData = dialog("gdpr_marketing_consent")

    /**
     * Assigned in onCreateView; setupViews reads it, so setupViews must run after that.
     */
    private lateinit var binding: DialogGdprBinding

    private fun removeFragment() {
        dismiss()
    }

    private fun setupViews() {
        binding.gdprAcceptButton.setOnClickListener {
            viewModel.acceptReMarketing()
            removeFragment()
        }
        binding.gdprRejectButton.setOnClickListener {
            viewModel.rejectReMarketing()
            removeFragment()
        }
        // fromHtml turns the string's markup into styled text for display.
        binding.gdprPrivacyPage.text = HtmlCompat.fromHtml(
            getString(R.string.gdpr_welcome_privacy_link),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.gdprPrivacyPage.setOnClickListener {
            // Uses the activity's fragment manager, so the privacy dialog is not nested inside
            // this one.
            val dialogFragment = PrivacyDialogFragment()
            dialogFragment.show(requireActivity().supportFragmentManager, PrivacyDialogFragment::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.taltatia.styles.R.style.AlertDialogTheme_FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        val window = d.window
        window?.apply {
            this.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Requesting a window feature must come before any content is set, so it is done while
            // the dialog is still empty.
            this.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return d
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Turns off dismissal by the back key and by taps outside the dialog.
        dialog?.setCancelable(false)
        binding = DialogGdprBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, once the dialog is showing, so the window fills the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
