/*
 * Dagger module that adds ShoppingListViewModel to the ViewModel map keyed by its class. It also
 * generates dagger.android injectors so ShoppingListActivity and ShoppingListFragment can receive
 * their dependencies.
 */
package com.taltatia.zenrorix.shoppinglist

import androidx.lifecycle.ViewModel as k0

import com.taltatia.feature.shoppinglist.ShoppingListActivity
import com.taltatia.feature.shoppinglist.ShoppingListFragment
import com.taltatia.zenrorix.dependency_injection.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module abstract class ShoppingListModule {

    /**
     * Lookups under ShoppingListViewModel::class yield this instance typed as ViewModel.
     */
    @IntoMap
    @ViewModelKey(ShoppingListViewModel::class)
    @Binds
    abstract fun bindsShoppingListViewModel(shoppingListViewModel: ShoppingListViewModel): k0

    @ContributesAndroidInjector
    abstract fun contributesShoppingListActivityInjector(): ShoppingListActivity

    @ContributesAndroidInjector
    abstract fun contributesShoppingListFragmentInjector(): ShoppingListFragment
}
