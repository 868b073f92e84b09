/*
 * Registers generated Android injectors for the search activity and both search fragments. Binds
 * SearchIdManager to SearchIdManagerImpl in application scope. Puts SearchViewModel into the
 * ViewModel map under its class key, so a map-based factory can build it.
 */
package com.taltatia.zenrorix.searchv2

import androidx.lifecycle.ViewModel

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.dependency_injection.ViewModelKey
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.search.SearchIdManagerImpl

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchModule {

    @ContributesAndroidInjector
    abstract fun contributesSearchActivityInjector(): SearchActivity

    @ContributesAndroidInjector
    abstract fun contributesSearchFragmentInjector(): SearchFragment

    @ContributesAndroidInjector
    abstract fun contributesShoppingListSearchFragmentInjector(): ShoppingListSearchFragment

    @ApplicationScope
    @Binds
    abstract fun bindsSearchIdManagerImpl(searchIdManager: SearchIdManagerImpl): SearchIdManager

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindsSearchViewModel(searchViewModel: SearchViewModel): ViewModel
}
