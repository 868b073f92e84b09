/*
 * Callback for a new pager position, with a flag for whether the brochure is dynamic.
 */
package app.brochure.viewer

interface PageChangeListener {
  fun onPageChanged(viewPagerPosition: Int, isDynamic: Boolean)
}
