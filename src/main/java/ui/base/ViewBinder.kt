/*
 * Binds a view and tears it down; the in modifier lets a binder for a general view serve where a
 * narrower view type is expected.
 */
package ui.base

interface ViewBinder<in V : BaseView> {
    fun destroy()
    fun bindView(view: V)
}
