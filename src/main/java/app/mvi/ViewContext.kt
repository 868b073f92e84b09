/*
 * Gathers what a view needs from its host: activity, lifecycle, fragment manager and saved state.
 * The fragment variant takes these from its fragment, using the child fragment manager, and needs
 * that fragment attached to an AppCompatActivity when it is built.
 */
package app.mvi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

abstract class ViewContext
private constructor(
    open val activity: AppCompatActivity,
    open val lifecycle: Lifecycle,
    open val fragmentManager: FragmentManager,
    savedInstanceState: Bundle?
) {

    // Not kept from the constructor argument; each subclass supplies it itself.
    abstract val savedInstanceState: Bundle?

    class FragmentViewContext(
        private val fragment: Fragment,
        override val savedInstanceState: Bundle?
    ) : ViewContext(
        activity = fragment.requireActivity() as AppCompatActivity,
        lifecycle = fragment.lifecycle,
        fragmentManager = fragment.childFragmentManager,
        savedInstanceState = savedInstanceState
    )
}
