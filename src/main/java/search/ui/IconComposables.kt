/*
 * Holds the remove and chevron-down icon composables as stored lambdas, so each getter returns the
 * same lambda instance on every call.
 */
package search.ui

import androidx.compose.runtime.Composable

object IconComposables {

    val removeIconLambda: @Composable () -> Unit = {
        RemoveIcon.Content()
    }

    val chevronDownIconLambda: @Composable () -> Unit = {
        ChevronDownIcon.Content()
    }

    fun getRemoveIcon(): @Composable () -> Unit = removeIconLambda

    fun getChevronDownIcon(): @Composable () -> Unit = chevronDownIconLambda
}
