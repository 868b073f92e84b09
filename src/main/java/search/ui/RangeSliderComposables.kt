/*
 * Exposes the range slider's thumb and track renderers as stored composable lambdas that take the
 * slider state and hand it to each object's Content. The getters return these same instances.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package search.ui

import androidx.compose.material3.RangeSliderState
import androidx.compose.runtime.Composable

object RangeSliderComposables {

    val thumbLambda: @Composable (RangeSliderState) -> Unit = {
        RangeSliderThumb.Content(it)
    }
    val trackLambda: @Composable (RangeSliderState) -> Unit = {
        RangeSliderTrack.Content(it)
    }

    fun getThumb() = thumbLambda
    fun getTrack() = trackLambda
}
