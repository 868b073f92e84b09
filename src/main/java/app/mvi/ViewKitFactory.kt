/*
 * Builds a view kit from a view context and a binding.
 */
package app.mvi

interface ViewKitFactory<in VB, out VK> {
    fun create(viewContext: ViewContext, binding: VB): VK
}
