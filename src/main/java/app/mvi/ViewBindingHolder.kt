package app.mvi

import androidx.viewbinding.ViewBinding

/**
 * Marks a component whose views are described by a ViewBinding.
 *
 * @param VB The ViewBinding class type.
 */
interface ViewBindingHolder<VB : ViewBinding> {
    val viewBinding: VB
}
