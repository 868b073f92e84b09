/*
 * Gives MoreFragment's Java class and checks whether a given Fragment is a MoreFragment.
 */
package app.home.viewmodel

import androidx.fragment.app.Fragment

internal fun getFragmentClass() = MoreFragment::class.java

internal fun Fragment.isMoreFragment() = this is MoreFragment
