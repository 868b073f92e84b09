/*
 * Pairs a sort option with the resource id of its text label.
 */
package search.ui

import app.search5.SortOption

internal data class SortFilterModel(val currentFilterType: SortOption, val textResId: Int)
