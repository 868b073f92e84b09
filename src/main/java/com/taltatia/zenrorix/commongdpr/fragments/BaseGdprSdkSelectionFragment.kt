/*
 * Base screen where the user sets GDPR consent for each SDK through paired allow and deny
 * checkboxes, plus confirm, accept-all and deny-all buttons. The layout is inflated in
 * onCreateView, and onViewCreated wires the three buttons to the view model before handing over to
 * the subclass through initializePage. Subclasses call setListeners once per SDK row. Each
 * checkbox change then becomes a single-item model sent to the view model, and checking one box of
 * a pair clears the other. A fragment-wide flag stops that clearing from being reported as a
 * second user change.
 */
package com.taltatia.zenrorix.commongdpr.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.text.HtmlCompat
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.zenrorix.architecture.BaseMvvmFragment
import com.taltatia.zenrorix.commongdpr.viewmodels.BaseGdprViewModel
import com.taltatia.zenrorix.onboarding.gdpr.Sdks
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.util.defaultValue
import de.zenrorix.android.databinding.FragmentGdprSdkOptBinding
import fr.taltatia.android.R

abstract class BaseGdprSdkSelectionFragment<T : BaseGdprViewModel> : BaseMvvmFragment<T>(), TrackableScreen {

    /**
     * Assigned in onCreateView, so subclasses may only use it from onViewCreated onward, which
     * includes initializePage.
     */
    protected lateinit var binding: FragmentGdprSdkOptBinding

    /**
     * Shared by every checkbox listener in the fragment. It is set just before a listener unchecks
     * the opposite box, and the next listener callback clears it and skips its own work.
     */
    private var suppressCheckedChange = false

    abstract fun initializePage()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads the stored opt-in states into the view model's per-SDK map; single-item changes
        // from the checkboxes later replace entries in that map one by one.
        viewModel.loadSdkList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGdprSdkOptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.gdprSectCookiesPrefs.preferencesInfo.text =
            HtmlCompat.fromHtml(getString(R.string.gdpr_preferences_info), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.apply {
            confirmButton.setOnClickListener {
                viewModel.onUserConfirmSelection()
            }
            acceptAllButton.setOnClickListener {
                viewModel.onGdprAcceptAllClicked()
            }
            denyAllButton.setOnClickListener {
                viewModel.onGdprDenyAllClicked()
            }
        }
        // Runs last, so subclasses can rely on the binding and the button handlers already being
        // in place.
        initializePage()
    }

    /**
     * Links one SDK's two boxes: each listener holds the other box so that checking one can clear
     * the other. Calling this again for the same boxes replaces both listeners.
     */
    protected fun setListeners(
        applicationInfo: ApplicationInfo,
        sdk: Sdks,
        allowView: CheckBox,
        denyView: CheckBox
    ) {
        allowView.setOnAllowCheckedChangeListener(applicationInfo, sdk, denyView)
        denyView.setOnDenyCheckedChangeListener(applicationInfo, sdk, allowView)
    }

    private fun CheckBox.setOnAllowCheckedChangeListener(
        applicationInfo: ApplicationInfo,
        sdk: Sdks,
        denyView: CheckBox
    ) {
        setOnCheckedChangeListener(
            OnAllowCheckedChangeListener(
                applicationInfo = applicationInfo,
                sdk = sdk,
                denyView = denyView
            )
        )
    }

    private fun CheckBox.setOnDenyCheckedChangeListener(
        applicationInfo: ApplicationInfo,
        sdk: Sdks,
        allowView: CheckBox
    ) {
        setOnCheckedChangeListener(
            OnDenyCheckedChangeListener(
                applicationInfo = applicationInfo,
                sdk = sdk,
                allowView = allowView
            )
        )
    }

    /**
     * Holds the behaviour common to both listeners; subclasses only choose which view model call a
     * change makes and which boolean it carries.
     */
    private abstract inner class AllowOrDenyCheckedChangeListener(
        private val applicationInfo: ApplicationInfo,
        private val sdk: Sdks,
        val oppositeView: CheckBox
    ) : CompoundButton.OnCheckedChangeListener {

        private fun markOpposite(condition: Boolean, block: () -> Unit) {
            if (condition) {
                block()
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Example: deny is checked and the user checks allow. Allow reports true, sets the
            // flag and unchecks deny. Deny's listener runs at once and lands here, clears the flag
            // and returns. Without this, deny would report its default value under the same sdkId
            // and overwrite the allow that was just stored.
            if (suppressCheckedChange) {
                suppressCheckedChange = false
                return
            }
            // The change is reported before the opposite box is touched, so the view model's entry
            // reflects the box the user actually changed.
            selectSingleItem(applicationInfo, sdk, isChecked)
            // Unchecking the opposite box must not trigger its own listener
            markOpposite(isChecked && oppositeView.isChecked) {
                suppressCheckedChange = true
                oppositeView.isChecked = false
            }
        }

        abstract fun selectSingleItem(
            applicationInfo: ApplicationInfo,
            sdk: Sdks,
            isChecked: Boolean
        )
    }

    private inner class OnAllowCheckedChangeListener(
        applicationInfo: ApplicationInfo,
        sdk: Sdks,
        denyView: CheckBox
    ) : AllowOrDenyCheckedChangeListener(applicationInfo, sdk, denyView) {

        override fun selectSingleItem(
            applicationInfo: ApplicationInfo,
            sdk: Sdks,
            isChecked: Boolean
        ) {
            // Checking allow stores true. Unchecking it stores the SDK's default for this
            // application rather than false.
            viewModel.allowSingleItem(
                sdk.toModel(
                    if (isChecked) true
                    else sdk.defaultValue(
                        applicationInfo
                    ),
                )
            )
        }
    }

    private inner class OnDenyCheckedChangeListener(
        applicationInfo: ApplicationInfo,
        sdk: Sdks,
        allowView: CheckBox
    ) : AllowOrDenyCheckedChangeListener(applicationInfo, sdk, allowView) {

        override fun selectSingleItem(
            applicationInfo: ApplicationInfo,
            sdk: Sdks,
            isChecked: Boolean
        ) {
            // Mirror of the allow case: checking deny stores false, and unchecking it stores the
            // SDK's default for this application.
            viewModel.denySingleItem(
                sdk.toModel(
                    if (isChecked) false
                    else sdk.defaultValue(
                        applicationInfo
                    ),
                )
            )
        }
    }
}
