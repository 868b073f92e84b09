/*
 * Feeds a view pager one fragment and one title per home tab. Count, fragment and title for a
 * position all index the same injected sections list, so they stay aligned. Titles are resolved
 * through the feature flag resolver each time the pager asks for them.
 */
package com.taltatia.zenrorix.navigation.home

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.view.FavoriteListFragment
import com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment
import app.shelf2.ShelfFragment

import javax.inject.Inject

/**
 * [FragmentStatePagerAdapter] implementation to provide the flexibility of configurable amount
 * of tabs for the user. Uses the provider as data source to populate accordingly.
 */
class HomeSectionsPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    @Inject
    lateinit var homeSectionsProvider: HomeSectionsProvider

    @Inject
    lateinit var featureFlagResolver: FeatureFlagResolver

    init {
        // Injection runs in the constructor because the pager may call getCount first, and a
        // lateinit field throws until it is set.
        AppDependencyInjection.getComponent(context).inject(this)
    }

    override fun getCount(): Int = homeSectionsProvider.sections.size

    override fun getItem(position: Int): Fragment {
        // A position outside the list, or any failure while building a fragment, is logged and
        // answered with an empty Fragment so the pager still gets a page.
        return try {
            when (homeSectionsProvider.sections[position]) {
                HomeSection.SHELF -> ShelfFragment()
                HomeSection.FAVORITES -> FavoriteListFragment()
                HomeSection.CATEGORIES -> CategoryGridFragment()
            }
        } catch (ex: Exception) {
            Hipster.e(ex, "Couldn't instantiate item for tab pager. ")
            Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(homeSectionsProvider.sections[position].titleResourceId(featureFlagResolver))
    }
}
