/*
 * Reads the home tab names once from a string array resource and keeps the matching sections in
 * enum order.
 */
package com.taltatia.zenrorix.navigation.home

import android.content.Context

import com.taltatia.common.dependency_injection.ApplicationScope
import fr.taltatia.android.R

@ApplicationScope
class HomeSectionsProvider(private val context: Context) {

    val sections: List<HomeSection> by lazy {
        HomeSection.valuesOf(context.resources.getStringArray(R.array.home_tabs))
    }
}
