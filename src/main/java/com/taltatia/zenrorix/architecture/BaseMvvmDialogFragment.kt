/*
 * Base dialog fragment that injects itself and then fetches a view model scoped to the hosting
 * activity, all before super.onCreate. Because of that scope, the dialog shares the instance with
 * the activity and with any other fragments that ask for the same type. Screen tracking
 * registration follows the lifetime of the dialog's view.
 */
package com.taltatia.zenrorix.architecture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseMvvmDialogFragment<VM : ViewModel> : DialogFragment() {

    protected lateinit var viewModel: VM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var screenTrackingManager: ScreenTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        // Injection has to come first because viewModelFactory is lateinit; requireActivity()
        // needs the fragment to be attached, which it is in onCreate.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(getViewModelType())

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        screenTrackingManager.unregisterFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenTrackingManager.registerFragment(this)
    }

    protected abstract fun getViewModelType(): Class<VM>

}
