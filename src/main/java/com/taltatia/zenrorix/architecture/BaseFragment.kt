/*
 * Base fragment that injects its dependencies before super.onCreate and ties the screen tracking
 * manager to the lifetime of the fragment's view. By default inject() marks the fragment for
 * AndroidSupportInjection; subclasses can override it to inject some other way.
 */
package com.taltatia.zenrorix.architecture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    private var usesAndroidInjection = false

    @Inject
    lateinit var screenTrackingManager: ScreenTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        if (usesAndroidInjection) {
            AndroidSupportInjection.inject(this)
        }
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

    /**
     * An override that does not call super skips AndroidSupportInjection, so it must set
     * screenTrackingManager itself, because onViewCreated and onDestroyView read it.
     */
    protected open fun inject() {
        usesAndroidInjection = true
    }
}
