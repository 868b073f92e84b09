/*
 * Display data for one visibility filter option: label text and enabled and disabled icons.
 */
package search.ui

import app.search5.VisibilityFilter

data class ContentFilterModel(
    val currentFilterType: VisibilityFilter,
    val textResId: Int,
    val enabledDrawableResId: Int,
    val disabledDrawableResId: Int
)
