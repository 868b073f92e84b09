/*
 * An onboarding screen that hosts InterestsFragment with its title shown, between a close button
 * and a confirm button. Each button first notifies the view model, then opens HomeActivity and
 * finishes this activity. On first creation only, it tells the view model to dismiss the picker
 * and adds the fragment. The status bar is hidden each time the activity starts.
 */
package com.taltatia.zenrorix.interests

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import app.databinding.ImageButtonsBinding
import app.interests.InterestPickerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screen2.ComposeScreen
import app.screen2.PreferenceKey
import app.codec.hideStatusBar
import app.ui.setDebouncedClickListener

class InterestsOnboardingActivity : BaseActivity(), ComposeScreen {
    override val component: PreferenceKey = dialog("interests_picker_pop_up")
    private val viewModel: InterestPickerViewModel by viewModel()
    private lateinit var binding: ImageButtonsBinding

    private fun openHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP removes activities above an existing HomeActivity in the task instead of
        // stacking a new copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The unused View parameter lets this method be passed by reference as a click handler.
     */
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onCloseClicked()
        openHome()
    }

    private fun onOkClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onConfirmClicked()
        openHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            imageButton.setDebouncedClickListener(::onCloseClicked)
            button.setDebouncedClickListener(::onOkClicked)
        }
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate. The view model call is also skipped then.
        if (savedInstanceState == null) {
            viewModel.dismissInterestPicker()
            supportFragmentManager.beginTransaction()
                .add(R.id.iconFrame, InterestsFragment.newInstance(showTitle = true))
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart so that the status bar is hidden again each time the activity comes back
        // into view.
        window?.hideStatusBar()
    }
}
